/*
 * Reports a sort choice as a list position and a direction to the receiver matching the class and
 * id.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class RecordSortSelectStateEvent{

    public Class mClass;
    public String mId;
    /**
     * Stored exactly as passed; nothing here checks that it is a valid index.
     */
    public int recyclerViewPosition;
    /**
     * True for ascending order and false for descending.
     */
    public boolean isAsc;

    public RecordSortSelectStateEvent(Class clazz, String id, int recyclerViewPosition, boolean isAsc) {
        mClass = clazz;
        mId = id;
        this.recyclerViewPosition = recyclerViewPosition;
        this.isAsc = isAsc;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }


}
