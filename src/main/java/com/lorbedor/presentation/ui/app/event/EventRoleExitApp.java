/*
 * Carries one app id and makes it Parcelable as a single string.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRoleExitApp implements Parcelable {

    public String appId;

    public EventRoleExitApp(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    /**
     * Reads the same single string that writeToParcel writes; both methods must change together if
     * fields are added.
     */
    protected EventRoleExitApp(Parcel in) {
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventRoleExitApp> CREATOR = new Parcelable.Creator<EventRoleExitApp>() {
        @Override
        public EventRoleExitApp createFromParcel(Parcel source) {
            return new EventRoleExitApp(source);
        }

        // Builds an array of nulls of the requested size for the Parcelable.Creator contract.
        @Override
        public EventRoleExitApp[] newArray(int size) {
            return new EventRoleExitApp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
