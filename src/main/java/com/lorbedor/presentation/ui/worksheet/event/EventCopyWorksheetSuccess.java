/*
 * Carries one app id as a Parcelable message, and the Parcel holds just that string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCopyWorksheetSuccess implements Parcelable {
    public String mAppId;

    public EventCopyWorksheetSuccess(String appId) {
        this.mAppId = appId;
    }

    public EventCopyWorksheetSuccess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a message built with the no-argument constructor
        // round-trips with mAppId still null.
        dest.writeString(this.mAppId);
    }

    protected EventCopyWorksheetSuccess(Parcel in) {
        this.mAppId = in.readString();
    }

    public static final Parcelable.Creator<EventCopyWorksheetSuccess> CREATOR = new Parcelable.Creator<EventCopyWorksheetSuccess>() {
        @Override
        public EventCopyWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCopyWorksheetSuccess(source);
        }

        @Override
        public EventCopyWorksheetSuccess[] newArray(int size) {
            return new EventCopyWorksheetSuccess[size];
        }
    };
}
