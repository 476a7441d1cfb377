/*
 * Signals a group member change for the screen named by class and id; check matches both fields,
 * treating two null ids as equal.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

public class EventGroupMemberChanged {
    public final Class mClass;
    public final String mId;

    public EventGroupMemberChanged(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return aClass.equals(mClass) && TextUtils.equals(id, mId);
    }
}
