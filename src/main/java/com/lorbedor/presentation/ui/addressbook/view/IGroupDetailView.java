/*
 * View contract for a group's detail page: it renders group info and app settings, reports the
 * join-request result, and starts data loading or member adding. It also reacts to EditGroupEvent
 * to refresh after an edit.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

public interface IGroupDetailView extends IBaseView {

    void updateGroupInfo(GroupDetail groupDetail);

    void renderAppSetting(AppSetting appSetting);

    void applyJoinResult(boolean success);

    @Subscribe
    void updateDetailInfoAfterEdit(EditGroupEvent event);

    void startInitData();

    void addGroupMember();
}
