/*
 * Declares actions on a contact's detail page: accepting or refusing a friend application by ID,
 * opening a chat with a contact card, deleting a friend, refreshing details, checking whether an
 * account is the current user, and updating counts and settings.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.app.Activity;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 联系人
 *
 */
public interface IContactDetailPresenter extends IPresenter {

    /**
     * 好友验证
     * @param applyId
     */
    void agreeApply(String applyId);

    /**
     * 拒绝验证
     * @param applyId
     */
    void refuseApply(String applyId);

    /**
     * 跳转到聊天页面
     */
    void enterChatActivity(Activity activity, String accountId, ContactCard user);



    void deleteFriend(String groupId);

    void refreshContactDetail(String accountId);

    boolean isMySelf(String accountId);

    void updateNewFriendCount();

    void getAppSetting();
}
