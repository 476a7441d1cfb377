/*
 * Carries one app id string and makes it Parcelable as a single string entry.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshAppDetailWorkSheet implements Parcelable {
    public String appId;

    public EventRefreshAppDetailWorkSheet(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    /**
     * Reads the one string written by writeToParcel; a null id written there comes back as null.
     */
    protected EventRefreshAppDetailWorkSheet(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * The creator must be a public static field named CREATOR for Android to rebuild instances
     * from a parcel.
     */
    public static final Parcelable.Creator<EventRefreshAppDetailWorkSheet> CREATOR = new Parcelable.Creator<EventRefreshAppDetailWorkSheet>() {
        @Override
        public EventRefreshAppDetailWorkSheet createFromParcel(Parcel source) {
            return new EventRefreshAppDetailWorkSheet(source);
        }

        @Override
        public EventRefreshAppDetailWorkSheet[] newArray(int size) {
            return new EventRefreshAppDetailWorkSheet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
