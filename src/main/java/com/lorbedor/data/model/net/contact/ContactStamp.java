/*
 * Pairs a timestamp string with the local Contact records found under the JSON key accounts, and
 * carries both through a Parcel. The timestamp is written first, then the typed list, which is
 * rebuilt with Contact.CREATOR, so a null list stays null.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactStamp implements Parcelable {
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("accounts")
    public List<Contact> contacts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // Elements are written without class names, so the reader must use Contact.CREATOR for the
        // same type.
        dest.writeTypedList(this.contacts);
    }

    public ContactStamp() {
    }

    protected ContactStamp(Parcel in) {
        this.timestamp = in.readString();
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ContactStamp> CREATOR = new Parcelable.Creator<ContactStamp>() {
        @Override
        public ContactStamp createFromParcel(Parcel source) {
            return new ContactStamp(source);
        }

        @Override
        public ContactStamp[] newArray(int size) {
            return new ContactStamp[size];
        }
    };
}
