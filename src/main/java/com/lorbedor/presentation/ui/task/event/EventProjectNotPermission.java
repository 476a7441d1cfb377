/*
 * Parcelable event carrying one project id string, which is the only field written and read.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectNotPermission implements Parcelable {

    public String mProjectId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProjectId);
    }

    /**
     * Leaves mProjectId null until the caller assigns it; a null id is still written and read back
     * as null.
     */
    public EventProjectNotPermission() {
    }

    protected EventProjectNotPermission(Parcel in) {
        this.mProjectId = in.readString();
    }

    /**
     * The Creator rebuilds the event by reading back the single string written by writeToParcel.
     */
    public static final Creator<EventProjectNotPermission> CREATOR = new Creator<EventProjectNotPermission>() {
        @Override
        public EventProjectNotPermission createFromParcel(Parcel source) {
            return new EventProjectNotPermission(source);
        }

        @Override
        public EventProjectNotPermission[] newArray(int size) {
            return new EventProjectNotPermission[size];
        }
    };
}
