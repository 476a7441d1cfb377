/*
 * Holds a WorkSheetFilterList for a filter creation message and implements Parcelable, but its
 * Parcel form carries no data.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventCreateFilter implements Parcelable {
    public WorkSheetFilterList mWorkSheetFilterList;
    public EventCreateFilter(WorkSheetFilterList list){
        this.mWorkSheetFilterList = list;
    }

    public EventCreateFilter(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and the Parcel constructor reads nothing. An instance rebuilt from a
     * Parcel therefore has mWorkSheetFilterList null, and only instances passed directly keep the
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected EventCreateFilter(Parcel in) {
    }

    public static final Creator<EventCreateFilter> CREATOR = new Creator<EventCreateFilter>() {
        @Override
        public EventCreateFilter createFromParcel(Parcel source) {
            return new EventCreateFilter(source);
        }

        @Override
        public EventCreateFilter[] newArray(int size) {
            return new EventCreateFilter[size];
        }
    };
}
