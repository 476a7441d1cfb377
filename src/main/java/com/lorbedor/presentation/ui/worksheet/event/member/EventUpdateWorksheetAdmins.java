/*
 * Describes an operation on worksheet admins, given by an event code, with a list of contacts and
 * one contact. The Parcel form writes the list, the contact and the code in that order, and the
 * constructor that reads a Parcel must follow it.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateWorksheetAdmins implements Parcelable {

    /**
     * With SOURCE retention nothing checks at runtime that mEvent holds one of these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdminOperatingEvent {
        /**
         * Codes run from 0 to 4; the values overlap with the other member event types, so the code
         * is only meaningful together with this class.
         */
        int ADD_ADMINS = 0;
        int REMOVE_ADMIN = 1;
        int TRANSFER_TO_CHARGER = 2;
        int TRANSFER_TO_NORMAL = 3;
        int TRANSFER_TO_NOTICE = 4;
    }

    public EventUpdateWorksheetAdmins(ArrayList<Contact> datas, Contact contact, int event) {
        this.mDataList = datas;
        this.mContact = contact;
        this.mEvent = event;
    }

    /**
     * Leaves the list and contact null and mEvent at 0, the same value as ADD_ADMINS.
     */
    public EventUpdateWorksheetAdmins() {
    }

    public ArrayList<Contact> mDataList;
    public Contact mContact;
    @AdminOperatingEvent
    public int mEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written with a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.mDataList);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    /**
     * Reads the list, contact and event, matching writeToParcel.
     */
    protected EventUpdateWorksheetAdmins(Parcel in) {
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Creator<EventUpdateWorksheetAdmins> CREATOR = new Creator<EventUpdateWorksheetAdmins>() {
        @Override
        public EventUpdateWorksheetAdmins createFromParcel(Parcel source) {
            return new EventUpdateWorksheetAdmins(source);
        }

        @Override
        public EventUpdateWorksheetAdmins[] newArray(int size) {
            return new EventUpdateWorksheetAdmins[size];
        }
    };
}
