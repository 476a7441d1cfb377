/*
 * Asks the receiver that matches the class and id to reset its record sort; it carries no other
 * data.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class ResetRecordSortEvent {
    public Class mClass;
    private String mId;

    public ResetRecordSortEvent(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    /**
     * mClass must not be null; null ids match only each other.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
