/*
 * Delivers a chosen record filter to the receiver whose class and id match, which reads mFilter
 * after check returns true.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

public class RecordSortSelectResultEvent {
    public Class mClass;
    private String mId;
    public WorksheetRecordFilter mFilter;

    public RecordSortSelectResultEvent(Class clazz, String id, WorksheetRecordFilter filter) {
        mClass = clazz;
        mId = id;
        mFilter = filter;
    }

    /**
     * True only for a matching class and id, where two null ids count as equal.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
