/*
 * Parcelable event wrapping one WorkSheetFilterList, which is written and read back as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

//删除筛选器
public class EventDeleteFilter implements Parcelable {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventDeleteFilter(WorkSheetFilterList workSheetFilterList) {
        mWorkSheetFilterList = workSheetFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write records the object's class, so the reader needs a loader that can find
        // WorkSheetFilterList; a null list is written and read back as null.
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    protected EventDeleteFilter(Parcel in) {
        // WorkSheetFilterList's class loader is passed so that the nested object's class can be
        // resolved when reading.
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }

    public static final Creator<EventDeleteFilter> CREATOR = new Creator<EventDeleteFilter>() {
        @Override
        public EventDeleteFilter createFromParcel(Parcel source) {
            return new EventDeleteFilter(source);
        }

        @Override
        public EventDeleteFilter[] newArray(int size) {
            return new EventDeleteFilter[size];
        }
    };
}
