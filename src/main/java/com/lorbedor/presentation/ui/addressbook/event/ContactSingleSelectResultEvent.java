/*
 * Carries one selected contact and its requester's class and id; check matches both, with two null
 * ids counting as equal.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class ContactSingleSelectResultEvent {
    public Class mClass;
    public String mId;
    public Contact mSelectContact;

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
