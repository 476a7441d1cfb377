/*
 * Wraps one AppDetailData so it can travel inside an Android Parcel, nested as its own Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDetailInfo implements Parcelable {
    public AppDetailData mAppDetailData;

    public EventEditAppDetailInfo(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    /**
     * Must read exactly what writeToParcel wrote. AppDetailData's class loader lets the nested
     * object be located and rebuilt.
     */
    protected EventEditAppDetailInfo(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventEditAppDetailInfo> CREATOR = new Parcelable.Creator<EventEditAppDetailInfo>() {
        @Override
        public EventEditAppDetailInfo createFromParcel(Parcel source) {
            return new EventEditAppDetailInfo(source);
        }

        // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
        // expects.
        @Override
        public EventEditAppDetailInfo[] newArray(int size) {
            return new EventEditAppDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
