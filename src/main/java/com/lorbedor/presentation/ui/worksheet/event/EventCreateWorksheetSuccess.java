/*
 * Describes a created worksheet as a Parcelable, with a company id, name, worksheet id and a
 * Contact. The only public constructor takes no arguments, so callers fill the public fields after
 * construction.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventCreateWorksheetSuccess implements Parcelable {
    public String companyId;
    public String workSheetName;
    public String workSheetId;
    public Contact mContact;

    public EventCreateWorksheetSuccess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go in the order company id, name, worksheet id, and the Parcel constructor
        // reads them in that same order.
        dest.writeString(this.companyId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.workSheetId);
        // The Contact is written last and read back last with Contact's class loader; a null
        // contact comes back as null.
        dest.writeParcelable(this.mContact, flags);
    }

    protected EventCreateWorksheetSuccess(Parcel in) {
        this.companyId = in.readString();
        this.workSheetName = in.readString();
        this.workSheetId = in.readString();
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<EventCreateWorksheetSuccess> CREATOR = new Creator<EventCreateWorksheetSuccess>() {
        @Override
        public EventCreateWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCreateWorksheetSuccess(source);
        }

        @Override
        public EventCreateWorksheetSuccess[] newArray(int size) {
            return new EventCreateWorksheetSuccess[size];
        }
    };
}
