/*
 * Event carrying a single Contact, stored in a field named mNewMember, which can travel through a
 * Parcel as one nested Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventWorksheetMemberRemove implements Parcelable {

    public Contact mNewMember;

    public EventWorksheetMemberRemove(Contact newMember) {
        this.mNewMember = newMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Contact is nested using its own writeToParcel, and a null contact is stored as null
        // and read back as null.
        dest.writeParcelable(this.mNewMember, flags);
    }

    protected EventWorksheetMemberRemove(Parcel in) {
        // Uses Contact's class loader so the nested CREATOR can be found.
        this.mNewMember = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<EventWorksheetMemberRemove> CREATOR = new Creator<EventWorksheetMemberRemove>() {
        @Override
        public EventWorksheetMemberRemove createFromParcel(Parcel source) {
            return new EventWorksheetMemberRemove(source);
        }

        @Override
        public EventWorksheetMemberRemove[] newArray(int size) {
            return new EventWorksheetMemberRemove[size];
        }
    };
}
