/*
 * Holds the id of an app and makes it Parcelable as a single string. The Parcel constructor reads
 * back the one string that writeToParcel writes, so the two must change together.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppDeleted implements Parcelable {

    public String appId;

    public EventAppDeleted(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    protected EventAppDeleted(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventAppDeleted> CREATOR = new Parcelable.Creator<EventAppDeleted>() {
        @Override
        public EventAppDeleted createFromParcel(Parcel source) {
            return new EventAppDeleted(source);
        }

        @Override
        public EventAppDeleted[] newArray(int size) {
            return new EventAppDeleted[size];
        }
    };

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
