package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;

import java.util.List;

/**
 * The host of the address book fragments: it collects what they select and shows the next level.
 */
public interface IAddressBookFragmentListener {

    void setSearchMenuItemVisible(boolean visible);

    void gotoNextFragment(BaseAddressBookFragment fragment);

    void checkContactList(List<Contact> contacts);

    void onContactSelected(Contact contact, String key);

    void onContactCancelSelected(Contact contact, String key);

    void onGroupSelected(Group group, String key);

    void onGroupCancelSelected(Group group, String key);

    void checkGroupList(List<Group> groups);

    void onContactAllSelected(List<Contact> contactList, boolean isSelected);

    void showSelectedBottomView(boolean b);

    void onRoleSelected(Contact contact, String key);

    void onRoleCancelSelected(Contact contact, String key);
}
