/*
 * Declares group detail actions: applying to join a group, loading group info and settings, and
 * returning the current user ID.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 群组详情
 *
 */
public interface IGroupDetailPresenter extends IPresenter {
    /**
     * 申请加入某个群
     */
    void applyJoinGroup(String groupId);

    String getCurrentUserId();

    void getGroupInfo(String groupId);

    void getSetting();
}
