/*
 * Parcelable event carrying two strings, a company id and an app id, which are set directly by the
 * caller after the no-argument constructor.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCreateProjectSuccess implements Parcelable {

    public String companyId;
    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes companyId and then appId; the Parcel constructor must read them in this same order,
     * or the two values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(appId);
    }

    public EventCreateProjectSuccess() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null string comes back as null.
     */
    protected EventCreateProjectSuccess(Parcel in) {
        this.companyId = in.readString();
        this.appId = in.readString();
    }

    public static final Creator<EventCreateProjectSuccess> CREATOR = new Creator<EventCreateProjectSuccess>() {
        @Override
        public EventCreateProjectSuccess createFromParcel(Parcel source) {
            return new EventCreateProjectSuccess(source);
        }

        @Override
        public EventCreateProjectSuccess[] newArray(int size) {
            return new EventCreateProjectSuccess[size];
        }
    };
}
