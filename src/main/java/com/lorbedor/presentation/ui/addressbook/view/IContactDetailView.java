/*
 * View contract for a contact's detail page, covering card display, friend-request accept and
 * refuse outcomes, deletion, phone actions and navigation. The view also answers two queries:
 * whether the contact is the user and whether the user has authority.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

public interface IContactDetailView extends IBaseView {

    void updateInfo(ContactCard contactCard);

    void renderAppSetting(AppSetting appSetting);

    void gotoSendApplyPage();

    void gotoMoreInfoPage();

    boolean isMySelf();

    void refuseApplySuccess();

    void refuseApplyFailed();

    void agreeApplySuccess();

    void agreeApplyFailed();

    void showOperatePhoneBottomMenu();

    void deleteFriendSuccess();

    boolean hasAuthority();

    /**
     * As an EventBus subscriber method, it receives AddFriendSuccessEvent only while the
     * implementing object is registered with the bus.
     */
    @Subscribe
    void OnAddFriendSuccessResult(AddFriendSuccessEvent event);
}
