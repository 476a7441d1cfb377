/*
 * Base for address-book fragments. It keeps selection flags on contacts, groups and roles and
 * reports each change to the host activity. onAttach keeps the activity as the listener only when
 * it implements IAddressBookFragmentListener. The select helpers return without touching any flag
 * when there is no listener. Subclasses override the search hooks and the two boolean flags.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import java.util.List;

public abstract class BaseAddressBookFragment extends BaseFragmentV2 {

    /**
     * Null until the fragment is attached to an activity that implements the interface.
     */
    protected IAddressBookFragmentListener mFragmentListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IAddressBookFragmentListener) {
            mFragmentListener = (IAddressBookFragmentListener) activity;
        }
    }

    /**
     * Shielded contacts keep their flag, but the listener still receives the whole list.
     */
    protected void selectAllContact(List<Contact> contactList, boolean selected) {
        if (mFragmentListener == null) return;
        for (Contact contact: contactList) {
            if (!contact.isShield)contact.isSelected = selected;
        }
        mFragmentListener.onContactAllSelected(contactList, selected);
    }

    /**
     * Flips the flag and then reports the new state. For example, a selected contact becomes
     * unselected and onContactCancelSelected receives it together with source.
     */
    protected void selectContact(Contact contact, String source) {
        if (mFragmentListener == null) return;
        if (contact.isSelected) {
            contact.isSelected = false;
            mFragmentListener.onContactCancelSelected(contact, source);
        } else {
            contact.isSelected = true;
            mFragmentListener.onContactSelected(contact, source);
        }
    }

    protected void checkContactList(List<Contact> contactList) {
        // The options menu is invalidated even when there is no listener.
        mActivity.invalidateOptionsMenu();
        if (mFragmentListener != null) {
            mFragmentListener.checkContactList(contactList);
        }
    }

    protected void checkGroupList(List<Group> groupList) {
        if (mFragmentListener != null) {
            mFragmentListener.checkGroupList(groupList);
        }
    }

    /**
     * Same toggle-then-notify pattern as selectContact, using the group callbacks.
     */
    protected void selectGroup(Group group, String source) {
        if (mFragmentListener == null) return;
        if (group.isSelected) {
            group.isSelected = false;
            mFragmentListener.onGroupCancelSelected(group, source);
        } else {
            group.isSelected = true;
            mFragmentListener.onGroupSelected(group, source);
        }
    }

    protected void selectRole(Contact role, String source) {
        if (mFragmentListener == null) return;
        if (role.isSelected) {
            role.isSelected = false;
            mFragmentListener.onRoleCancelSelected(role, source);
        } else {
            role.isSelected = true;
            mFragmentListener.onRoleSelected(role, source);
        }
    }

    /**
     * Any select type other than 0 counts as selection mode.
     */
    protected boolean isSelect(int mSelectType) {
        return mSelectType != 0;
    }

    protected void onSearchTextChanged(String text) {

    }

    protected void onSearchClearOrClose() {

    }

    /**
     * Defaults to false; AddressBookWithMoreInviteFragment returns true.
     */
    public boolean setSearchStatus() {
        return false;
    }

    public boolean jumpWhenSearch() {
        return true;
    }
}
