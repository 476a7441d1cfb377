/*
 * Pairs an id with a RowDetailData payload for delivery as an event or through a Parcel. The
 * no-argument constructor leaves both fields null so readFromParcel can fill an existing instance.
 * That method and the Parcel constructor both read the id then the row detail, the order
 * writeToParcel writes.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.RowDetailData;

public class EventUpdateRowH5Resp implements Parcelable {

    public String mId;
    public RowDetailData mRowDetailData;

    public EventUpdateRowH5Resp(String id, RowDetailData rowDetailData) {
        this.mId = id;
        this.mRowDetailData = rowDetailData;
    }

    protected EventUpdateRowH5Resp(Parcel in) {
        mId = in.readString();
        // The RowDetailData class loader lets the nested Parcelable be rebuilt as its own type.
        mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeParcelable(mRowDetailData, flags);
    }

    public static final Creator<EventUpdateRowH5Resp> CREATOR = new Creator<EventUpdateRowH5Resp>() {
        @Override
        public EventUpdateRowH5Resp createFromParcel(Parcel in) {
            return new EventUpdateRowH5Resp(in);
        }

        @Override
        public EventUpdateRowH5Resp[] newArray(int size) {
            return new EventUpdateRowH5Resp[size];
        }
    };

    public EventUpdateRowH5Resp() {
    }

    /**
     * Overwrites both fields in place and must read in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        mId = source.readString();
        mRowDetailData = source.readParcelable(RowDetailData.class.getClassLoader());
    }
}
