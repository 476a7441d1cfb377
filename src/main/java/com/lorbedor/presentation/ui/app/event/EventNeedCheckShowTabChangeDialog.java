/*
 * Wraps one AppDetailData object and makes it Parcelable; the whole state is that one nested
 * Parcelable entry.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventNeedCheckShowTabChangeDialog implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventNeedCheckShowTabChangeDialog(AppDetailData appDetailData) {
        this.mAppDetailData = appDetailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written through its own writeToParcel, so AppDetailData must itself
        // be Parcelable for this call to compile.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventNeedCheckShowTabChangeDialog(Parcel in) {
        // The class loader tells readParcelable where to look up AppDetailData's CREATOR. This
        // read must match the single write above.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventNeedCheckShowTabChangeDialog> CREATOR = new Parcelable.Creator<EventNeedCheckShowTabChangeDialog>() {
        @Override
        public EventNeedCheckShowTabChangeDialog createFromParcel(Parcel source) {
            return new EventNeedCheckShowTabChangeDialog(source);
        }

        @Override
        public EventNeedCheckShowTabChangeDialog[] newArray(int size) {
            return new EventNeedCheckShowTabChangeDialog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
