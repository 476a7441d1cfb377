/*
 * Wraps a single control id in an object that can be written to and read back from an Android
 * Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectSortControl implements Parcelable {
    public String mControlId;

    public EventSelectSortControl(String controlId) {
        mControlId=controlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
    }

    /**
     * No-argument form leaves mControlId null; writeString accepts null and readString returns
     * null for it, so such an instance still round-trips.
     */
    public EventSelectSortControl() {
    }

    protected EventSelectSortControl(Parcel in) {
        this.mControlId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectSortControl> CREATOR = new Parcelable.Creator<EventSelectSortControl>() {
        @Override
        public EventSelectSortControl createFromParcel(Parcel source) {
            return new EventSelectSortControl(source);
        }

        @Override
        public EventSelectSortControl[] newArray(int size) {
            return new EventSelectSortControl[size];
        }
    };
}
