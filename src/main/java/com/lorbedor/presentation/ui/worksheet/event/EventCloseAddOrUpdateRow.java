/*
 * Carries one id as a parcelable event.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCloseAddOrUpdateRow implements Parcelable {

    public String mId;


    public EventCloseAddOrUpdateRow(String id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep a null id null, so a receiver may see a null mId.
        dest.writeString(this.mId);
    }

    /**
     * Refills an existing instance from a parcel. The Creator does not call it and uses the
     * protected constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
    }

    protected EventCloseAddOrUpdateRow(Parcel in) {
        this.mId = in.readString();
    }

    public static final Creator<EventCloseAddOrUpdateRow> CREATOR = new Creator<EventCloseAddOrUpdateRow>() {
        @Override
        public EventCloseAddOrUpdateRow createFromParcel(Parcel source) {
            return new EventCloseAddOrUpdateRow(source);
        }

        @Override
        public EventCloseAddOrUpdateRow[] newArray(int size) {
            return new EventCloseAddOrUpdateRow[size];
        }
    };
}
