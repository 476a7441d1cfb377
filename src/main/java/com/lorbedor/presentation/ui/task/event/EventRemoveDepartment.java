/*
 * Event with no payload, addressed to a receiver by class and id; a receiver calls check to see
 * whether the event is its own.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventRemoveDepartment {

    public Class mClass;
    public String mId;

    /**
     * True when both the class and the id match; TextUtils.equals lets two null ids match.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    public EventRemoveDepartment(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }
}
