/*
 * Holds an int converType and an id string, and flattens them to a Parcel with the id first and
 * the int second, the reverse of the constructor's argument order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventNewSelectCoverMode implements Parcelable {

    public int converType;
    public String mId;

    public EventNewSelectCoverMode(int converType, String id) {
        this.converType = converType;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.converType);
    }

    /**
     * Reads the id, then the int, to match writeToParcel; swapping them would misread the Parcel.
     */
    protected EventNewSelectCoverMode(Parcel in) {
        this.mId = in.readString();
        this.converType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling.
     */
    public static final Creator<EventNewSelectCoverMode> CREATOR = new Creator<EventNewSelectCoverMode>() {
        @Override
        public EventNewSelectCoverMode createFromParcel(Parcel source) {
            return new EventNewSelectCoverMode(source);
        }

        @Override
        public EventNewSelectCoverMode[] newArray(int size) {
            return new EventNewSelectCoverMode[size];
        }
    };
}
