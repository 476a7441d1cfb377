/*
 * Pairs a Contact with a row id string and flattens them to a Parcel as the nested Contact first,
 * then the row id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventNewUpdateRowOwner implements Parcelable {

    public Contact newOwner;
    public String rowId;

    public EventNewUpdateRowOwner(Contact newOwner, String rowId) {
        this.newOwner = newOwner;
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the Contact's class name so the reader can locate its
        // CREATOR; a null contact is written as a null marker and read back as null.
        dest.writeParcelable(this.newOwner, flags);
        dest.writeString(this.rowId);
    }

    /**
     * Leaves both fields null for callers that fill them afterwards.
     */
    public EventNewUpdateRowOwner() {
    }

    protected EventNewUpdateRowOwner(Parcel in) {
        this.newOwner = in.readParcelable(Contact.class.getClassLoader());
        this.rowId = in.readString();
    }

    public static final Creator<EventNewUpdateRowOwner> CREATOR = new Creator<EventNewUpdateRowOwner>() {
        @Override
        public EventNewUpdateRowOwner createFromParcel(Parcel source) {
            return new EventNewUpdateRowOwner(source);
        }

        @Override
        public EventNewUpdateRowOwner[] newArray(int size) {
            return new EventNewUpdateRowOwner[size];
        }
    };
}
