/*
 * Holds the selected contacts plus the class and id of the requester, so receivers can call check
 * to skip results meant for another requester.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactSelectResultEvent {
    public Class mClass;
    public String mId;
    public List<Contact> mSelectedContactList;
    public boolean  mIsLeader;

    public ContactSelectResultEvent(Class aClass, String id, List<Contact> selectedContactList) {
        mClass = aClass;
        mId = id;
        mSelectedContactList = selectedContactList;
    }

    /**
     * Returns the first contact in the list, or null when the list is null or empty.
     */
    public Contact getSingleSelectedContact() {
        Contact contact = null;
        if (mSelectedContactList != null && mSelectedContactList.size() > 0) {
            contact = mSelectedContactList.get(0);
        }
        return contact;
    }

    public boolean check(Class aClass, String id) {
        // Two null ids count as equal here, through TextUtils.equals.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
