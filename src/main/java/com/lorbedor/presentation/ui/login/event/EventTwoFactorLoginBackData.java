/*
 * Parcelable event holding one string of back data, taken as JSON text by the public constructor
 * and written and read as a single string, so a null value survives the round trip.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTwoFactorLoginBackData implements Parcelable {
    public String backData;
    public EventTwoFactorLoginBackData(String json) {
        backData = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backData);
    }

    /**
     * Reads the one string that writeToParcel wrote; CREATOR uses it when the event is rebuilt
     * from a Parcel.
     */
    protected EventTwoFactorLoginBackData(Parcel in) {
        this.backData = in.readString();
    }

    public static final Creator<EventTwoFactorLoginBackData> CREATOR = new Creator<EventTwoFactorLoginBackData>() {
        @Override
        public EventTwoFactorLoginBackData createFromParcel(Parcel source) {
            return new EventTwoFactorLoginBackData(source);
        }

        @Override
        public EventTwoFactorLoginBackData[] newArray(int size) {
            return new EventTwoFactorLoginBackData[size];
        }
    };


}
