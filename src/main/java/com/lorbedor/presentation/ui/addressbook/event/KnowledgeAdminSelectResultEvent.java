/*
 * Delivers a single chosen contact to the requester named by class and id; check needs the same
 * class and an equal id, two nulls matching.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class KnowledgeAdminSelectResultEvent {
    public Class mClass;
    public String mId;
    public Contact mContact;

    public KnowledgeAdminSelectResultEvent(Class aClass, String id, Contact contact) {
        mClass = aClass;
        mId = id;
        mContact = contact;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
