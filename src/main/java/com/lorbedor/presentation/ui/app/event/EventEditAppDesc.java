/*
 * Wraps one AppDetailData and makes it Parcelable by nesting it as a single Parcelable entry.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDesc implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventEditAppDesc(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through so the nested object is written in the same context as this
        // one.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventEditAppDesc(Parcel in) {
        // Reads the entry written above, using AppDetailData's class loader to resolve its
        // CREATOR.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventEditAppDesc> CREATOR = new Parcelable.Creator<EventEditAppDesc>() {
        @Override
        public EventEditAppDesc createFromParcel(Parcel source) {
            return new EventEditAppDesc(source);
        }

        @Override
        public EventEditAppDesc[] newArray(int size) {
            return new EventEditAppDesc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
