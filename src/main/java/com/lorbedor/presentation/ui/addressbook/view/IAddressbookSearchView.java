package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddressbookSearchView extends IBaseView {

    void updateContactList(SelectContactEvent event);

    void updateSearchContactResult(List<Contact> contactList);

    void updateGroupList(SelectGroupEvent event);

    void updateSearchGroupResult(List<Group> groupList);
}
