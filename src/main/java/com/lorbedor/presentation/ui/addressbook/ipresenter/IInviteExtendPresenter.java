package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteExtendPresenter extends IPresenter {

    void getInviteLink(int linkType);

    void inviteByPhone(String phone);

    void inviteByEmail(String email);

    void getQrCode();

    String getAccountId();

    void setSourceId(String sourceId);

    void onInviteExtendExtraEvent(InviteExtendExtraEvent event);

    void checkAllFreeCompany();

    void setInviteType(int inviteType);

    void setSourceName(String sourceName);
}
