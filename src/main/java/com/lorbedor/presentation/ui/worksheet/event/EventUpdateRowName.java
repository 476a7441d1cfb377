/*
 * Carries a single row name as an event payload, written to and read from a Parcel as one string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateRowName implements Parcelable {

    public String mRowName;

    /**
     * The name is stored as given; null is allowed and survives parceling as null.
     */
    public EventUpdateRowName( String rowName) {
        this.mRowName = rowName;
    }

    protected EventUpdateRowName(Parcel in) {
        mRowName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRowName);
    }

    public static final Creator<EventUpdateRowName> CREATOR = new Creator<EventUpdateRowName>() {
        @Override
        public EventUpdateRowName createFromParcel(Parcel in) {
            return new EventUpdateRowName(in);
        }

        @Override
        public EventUpdateRowName[] newArray(int size) {
            return new EventUpdateRowName[size];
        }
    };


}
