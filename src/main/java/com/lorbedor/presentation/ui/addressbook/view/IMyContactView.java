package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyContactView extends IBaseView {

    void initContact();

    void update(List<Contact> contactList);

    void updateContactList(SelectContactEvent contactEvent);

    void filterContactList(ContactFilterEvent contactFilterEvent);

    void onSearchContact(SearchContactEvent searchContactEvent);

    void filterContactList();

    void showSearchResult(List<Contact> contactList);
}
