/*
 * Plain, non-Parcelable holder for a WorkSheetFilterItem plus the id and Class that check matches
 * a receiver against.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class EventSelectWorkSheetViewSortItem {
    public String mId;
    public Class mClass;
    public WorkSheetFilterItem mSortItem;

    public EventSelectWorkSheetViewSortItem(String id, Class aClass, WorkSheetFilterItem sortItem) {
        mId = id;
        mClass = aClass;
        mSortItem = sortItem;
    }

    /**
     * Null-safe id comparison via TextUtils.equals, then the Class compared by reference.
     */
    public boolean check(String id,Class aClass) {
        return   TextUtils.equals(id,mId) && aClass == mClass;
    }
}
