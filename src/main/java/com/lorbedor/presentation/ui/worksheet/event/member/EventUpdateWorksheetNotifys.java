/*
 * Describes an operation on notice members, given by an event code, with a contact list and one
 * contact. It travels through a Parcel as list, contact and then code, in the same order the
 * reading constructor expects.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateWorksheetNotifys implements Parcelable {

    /**
     * SOURCE retention drops the annotation after compiling, so mEvent may hold any int at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NoticeMemberOperatingEvent {
        /**
         * Codes 0 to 4; for example CHANGE_TO_CHARGER is 2 here but 3 in the normal member event,
         * so a code must be read against its own class.
         */
        int ADD_NOTICE_MEMBERS = 0;
        int REMOVE_NOTICE_MEMBER = 1;
        int CHANGE_TO_CHARGER = 2;
        int CHANGE_TO_ADMIN = 3;
        int CHANGE_TO_NORMAL = 4;
    }

    public EventUpdateWorksheetNotifys(ArrayList<Contact> datas, Contact contact, int event) {
        this.mDataList = datas;
        this.mContact = contact;
        this.mEvent = event;
    }

    /**
     * Fields stay null and mEvent stays 0, which reads as ADD_NOTICE_MEMBERS.
     */
    public EventUpdateWorksheetNotifys() {
    }

    public ArrayList<Contact> mDataList;
    public Contact mContact;
    @NoticeMemberOperatingEvent
    public int mEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list item is written through its own writeToParcel; a null list gets a marker so it
        // reads back as null.
        dest.writeTypedList(this.mDataList);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    /**
     * Reads the list, contact and event, matching writeToParcel.
     */
    protected EventUpdateWorksheetNotifys(Parcel in) {
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Creator<EventUpdateWorksheetNotifys> CREATOR = new Creator<EventUpdateWorksheetNotifys>() {
        @Override
        public EventUpdateWorksheetNotifys createFromParcel(Parcel source) {
            return new EventUpdateWorksheetNotifys(source);
        }

        @Override
        public EventUpdateWorksheetNotifys[] newArray(int size) {
            return new EventUpdateWorksheetNotifys[size];
        }
    };
}
