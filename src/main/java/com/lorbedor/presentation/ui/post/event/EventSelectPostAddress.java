/*
 * Carries one chosen map Location in a Parcelable event, so it can travel in a Bundle or Intent as
 * well as be posted directly. writeToParcel and the Parcel constructor must handle the single
 * field in the same way and order.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

/**
 * 选择的地址
 */

public class EventSelectPostAddress implements Parcelable {
    public Location mLocation;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with the caller's flags; a null location is written as null and comes back as
        // null on read.
        dest.writeParcelable(this.mLocation, flags);
    }

    public EventSelectPostAddress(Location location) {
        this.mLocation = location;
    }

    public EventSelectPostAddress() {

    }

    protected EventSelectPostAddress(Parcel in) {
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<EventSelectPostAddress> CREATOR = new Creator<EventSelectPostAddress>() {
        @Override
        public EventSelectPostAddress createFromParcel(Parcel source) {
            return new EventSelectPostAddress(source);
        }

        @Override
        public EventSelectPostAddress[] newArray(int size) {
            return new EventSelectPostAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
