/*
 * Wraps one AppDetailData object and makes it Parcelable by nesting it as a single entry.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSectionSort implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventSectionSort(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are forwarded so the nested object is written under the same
        // conditions.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventSectionSort(Parcel in) {
        // Reads back that one entry, passing AppDetailData's class loader so its CREATOR can be
        // located.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSectionSort> CREATOR = new Parcelable.Creator<EventSectionSort>() {
        @Override
        public EventSectionSort createFromParcel(Parcel source) {
            return new EventSectionSort(source);
        }

        @Override
        public EventSectionSort[] newArray(int size) {
            return new EventSectionSort[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
