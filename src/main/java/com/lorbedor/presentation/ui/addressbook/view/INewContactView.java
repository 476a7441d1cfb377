package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewContactView extends IBaseView {

    void updateList(List<Contact> applyContactList, List<Contact> commendContactList);

    void notifyListChanged();

    void ignoreCommendContact(Contact contact);

    void agreeApplyFailed();

    void refuseApplyFailed();

    void addFriendFailed();
}
