package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewContactPresenter extends IPresenter {

    void refreshNewContact();

    String getAccountId();

    void agreeApply(Contact contact);

    void refuseApply(Contact contact);

    void ignoreCommend(Contact contact);

    void updateNewFriendCount();
}
