/*
 * Carries a class, an id and a list of Contact entries; check lets a receiver match it by class
 * and id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class EventMemberMultipleRemove {

    public Class mClass;
    public String mId;
    public List<Contact> mSelectedContactList;
    public boolean mIsLeader;

    public EventMemberMultipleRemove(Class clz, String id, List<Contact> list) {
        mClass = clz;
        mId = id;
        mSelectedContactList = list;
    }

    /**
     * Returns the first contact, or null when the list is null or empty; later entries are
     * ignored.
     */
    public Contact getSingleSelectedContact() {
        if(mSelectedContactList != null && mSelectedContactList.size() > 0) {
            return mSelectedContactList.get(0);
        }else {
            return null;
        }
    }

    /**
     * TextUtils.equals counts two null ids as equal.
     */
    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
