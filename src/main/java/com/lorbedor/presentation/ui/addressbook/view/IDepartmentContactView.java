package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IDepartmentContactView extends IBaseView {

    boolean checkIsAllSelect();

    void updateDepartmentContact(List<Contact> contactList);

    void updateContactList(SelectContactEvent event);
}
