/*
 * Marks a record confirmation for whichever receiver matches the stored class and id.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class RecordConfirmEvent {
    public Class mClass;
    private String mId;

    public RecordConfirmEvent(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    /**
     * mClass must not be null; a null id matches only a null id.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
