package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyView extends IBaseView {

    void gotoInviteColleague();

    void showCompanyDueDialog();

    void gotoCreateGroup();

    void inviteColleagueSuccess();

    void onSelectContact2InviteResult(ContactSelectResultEvent event);
}
