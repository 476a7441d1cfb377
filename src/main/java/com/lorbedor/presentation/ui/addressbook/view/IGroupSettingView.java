/*
 * View contract for the group settings screen. Each setting change has a failed and a succeeded
 * callback: need-approve, invite permission, forbid speak, mute notifications, disband and exit.
 * There are also navigation calls, a QR code display and a page refresh. The event handlers at the
 * end carry no @Subscribe here, so whether they receive bus events depends on the implementing
 * class.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;

public interface IGroupSettingView extends IBaseView {

    void gotoEditPage(boolean operateOrExitGroup);

    void gotoGroupMemberPage();

    void gotoCompanySelectView();

    void showGroupNameEdieDialog();

    void gotoViewChatHistoryPage();

    void editNeedApproveFailed();

    void editNeedApproveSucceed();

    void updatePage();

    void gotoChatView(Session session);

    void showGroupQrcode(String qrCode);

    void editInvitePermissionFailed();

    void editInvitePermissionSucceed();

    void editForbidSpeakFailed();

    void editForbidSpeakSucceed();

    void editMuteNotificationsFailed();

    void editMuteNotificationsSucceed();

    void disbandGroupFailed();

    void disbandGroupSucceed();

    void exitGroupFailed();

    void exitGroupSucceed();

    void renderAppSetting(AppSetting appSetting);

    /**
     * Company, group-edit, contact-selection and member-change events arrive through these
     * handlers rather than through presenter callbacks.
     */
    void onCompanySelectEvent(CompanySelectEvent event);

    void onEditGroupEvent(EditGroupEvent event);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onEventGroupMemberChanged(EventGroupMemberChanged event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

}
