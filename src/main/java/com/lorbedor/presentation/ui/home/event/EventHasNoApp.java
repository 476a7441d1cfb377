/*
 * Wraps one boolean flag in a Parcelable event whose Parcel form is a single byte.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventHasNoApp implements Parcelable {
    public boolean noApp;

    public EventHasNoApp(boolean noApp) {
        this.noApp = noApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel here stores the flag as a byte, so true becomes 1 and false becomes 0.
        dest.writeByte(this.noApp ? (byte) 1 : (byte) 0);
    }

    protected EventHasNoApp(Parcel in) {
        // Any nonzero byte reads back as true, so 1 restores true and 0 restores false.
        this.noApp = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventHasNoApp> CREATOR = new Parcelable.Creator<EventHasNoApp>() {
        @Override
        public EventHasNoApp createFromParcel(Parcel source) {
            return new EventHasNoApp(source);
        }

        @Override
        public EventHasNoApp[] newArray(int size) {
            return new EventHasNoApp[size];
        }
    };
}
