/*
 * Carries one boolean flag, isAll, and makes it Parcelable so it can be written to a Parcel and
 * rebuilt from one.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEntityReadClear implements Parcelable {

    public boolean isAll;

    public EventEntityReadClear(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a single byte, 1 for true and 0 for false, and the Parcel
        // constructor reads it back from the same position.
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
    }

    protected EventEntityReadClear(Parcel in) {
        // Any nonzero byte reads as true, not just 1.
        this.isAll = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventEntityReadClear> CREATOR = new Parcelable.Creator<EventEntityReadClear>() {
        @Override
        public EventEntityReadClear createFromParcel(Parcel source) {
            return new EventEntityReadClear(source);
        }

        @Override
        public EventEntityReadClear[] newArray(int size) {
            return new EventEntityReadClear[size];
        }
    };
}
