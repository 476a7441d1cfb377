/*
 * Carries a single app id string and makes it Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventOwnAdminChanged implements Parcelable {
    public String appId;

    public EventOwnAdminChanged(String appId) {
        this.appId = appId;
    }

    /**
     * Writes only the id. The Parcel constructor reads exactly one string back, so any new field
     * needs a matching read in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    protected EventOwnAdminChanged(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventOwnAdminChanged> CREATOR = new Parcelable.Creator<EventOwnAdminChanged>() {
        @Override
        public EventOwnAdminChanged createFromParcel(Parcel source) {
            return new EventOwnAdminChanged(source);
        }

        @Override
        public EventOwnAdminChanged[] newArray(int size) {
            return new EventOwnAdminChanged[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors that need special handling.
        return 0;
    }
}
