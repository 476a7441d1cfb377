/*
 * Parcelable event that carries an int cover type and an id. Note that the parcel order, id first
 * and then type, differs from the order in which the fields are declared.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverMode implements Parcelable {

    public int converType;
    public String mId;

    public EventSelectCoverMode(int converType, String id) {
        this.converType = converType;
        this.mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, string then int, is what the Parcel constructor relies on, not the field
     * declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.converType);
    }

    /**
     * Reads mId and then converType; swapping these two reads would misread the parcel's bytes.
     */
    protected EventSelectCoverMode(Parcel in) {
        this.mId = in.readString();
        this.converType = in.readInt();
    }

    public static final Creator<EventSelectCoverMode> CREATOR = new Creator<EventSelectCoverMode>() {
        @Override
        public EventSelectCoverMode createFromParcel(Parcel source) {
            return new EventSelectCoverMode(source);
        }

        @Override
        public EventSelectCoverMode[] newArray(int size) {
            return new EventSelectCoverMode[size];
        }
    };
}
