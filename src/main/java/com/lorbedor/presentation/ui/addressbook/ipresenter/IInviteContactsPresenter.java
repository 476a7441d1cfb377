package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteContactsPresenter extends IPresenter {

    void loadPhoneContacts();

    void showAllPhoneContacts();

    void showSearchPhoneContacts(String keyword);

    void invitePhoneContact(PhoneContact phoneContact, String sourceId, int inviteType);

    void invitePhoneContacts(String sourceId, int inviteType);
}
