/*
 * Wraps one AppDetailData object so it can be written to and restored from an Android Parcel as a
 * nested Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventChangeAppOwner implements Parcelable {

    public AppDetailData appDetailData;

    public EventChangeAppOwner(AppDetailData appDetailData) {
        this.appDetailData = appDetailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appDetailData, flags);
    }

    /**
     * Passes AppDetailData's class loader to readParcelable so the nested object's CREATOR can be
     * found when the parcel is unpacked.
     */
    protected EventChangeAppOwner(Parcel in) {
        this.appDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when it recreates the object,
     * so the field must keep that name.
     */
    public static final Parcelable.Creator<EventChangeAppOwner> CREATOR = new Parcelable.Creator<EventChangeAppOwner>() {
        @Override
        public EventChangeAppOwner createFromParcel(Parcel source) {
            return new EventChangeAppOwner(source);
        }

        @Override
        public EventChangeAppOwner[] newArray(int size) {
            return new EventChangeAppOwner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
