package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * A comment of a row was deleted; carries the row's new comment count.
 */
public class EventRowCommentDeleted {

    public int count;
    public Class mClass;
    public String mRowId;

    public EventRowCommentDeleted(int count, Class clz, String rowId) {
        this.count = count;
        mClass = clz;
        mRowId = rowId;
    }

    public boolean check(Class clz, String rowId) {
        return mClass.equals(clz) && TextUtils.equals(mRowId, rowId);
    }
}
