/*
 * Announces a new charger contact for a worksheet and can cross a Parcel. The contact is written
 * first as a nested Parcelable and the worksheet id second, and the Parcel constructor reads them
 * back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

/**
 * 更改成员
 */

public class EventChangerCharge implements Parcelable {
    public Contact mNewChargerContact;
    /**
     * 工作表id
     */
    public String mWorksheetId;

    public EventChangerCharge(Contact newChargerContact, String worksheetId) {
        mNewChargerContact = newChargerContact;
        mWorksheetId = worksheetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed down so the contact writes itself with the same options as this event.
        dest.writeParcelable(this.mNewChargerContact, flags);
        dest.writeString(this.mWorksheetId);
    }

    protected EventChangerCharge(Parcel in) {
        // Uses the class loader of Contact so the nested object can be found and recreated; read
        // before mWorksheetId to match the write order.
        this.mNewChargerContact = in.readParcelable(Contact.class.getClassLoader());
        this.mWorksheetId = in.readString();
    }

    public static final Creator<EventChangerCharge> CREATOR = new Creator<EventChangerCharge>() {
        @Override
        public EventChangerCharge createFromParcel(Parcel source) {
            return new EventChangerCharge(source);
        }

        @Override
        public EventChangerCharge[] newArray(int size) {
            return new EventChangerCharge[size];
        }
    };
}
