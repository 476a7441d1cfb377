/*
 * Describes an operation on normal members, given by an event code, with a list of contacts and a
 * single contact. It can cross a Parcel: the list, then the contact, then the code are written,
 * and the Parcel constructor reads them back in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventUpdateNormalMember implements Parcelable {

    /**
     * SOURCE retention means the annotation is dropped at compile time, so nothing checks at
     * runtime that mEvent is one of these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormalMemberOperatingEvent {
        /**
         * Codes run from 0 to 6, so any other int stored in mEvent matches none of them.
         */
        int ADD_NORMAL_MEMBERS = 0;
        int REMOVE_NORMAL_MEMBERS = 1;
        int CHANGE_TO_ADMIN = 2;
        int CHANGE_TO_CHARGER = 3;
        int CHANGE_TO_NOTICE = 4;
        int ADD_NORMAL_MEMBER = 5;
        int REFUSE_APPROVE = 6;

    }

    public EventUpdateNormalMember(ArrayList<Contact> datas, Contact contact, int event) {
        this.mContacts = datas;
        this.mContact = contact;
        this.mEvent = event;
    }

    /**
     * Leaves both contact fields null and mEvent at 0, which is the same value as
     * ADD_NORMAL_MEMBERS.
     */
    public EventUpdateNormalMember() {
    }

    public ArrayList<Contact> mContacts;
    public Contact mContact;
    @NormalMemberOperatingEvent
    public int mEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a marker for a null list, so createTypedArrayList returns null
        // rather than an empty list in that case.
        dest.writeTypedList(this.mContacts);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    protected EventUpdateNormalMember(Parcel in) {
        // Reads list, contact and code in the same order writeToParcel wrote them; Contact.CREATOR
        // rebuilds each list item.
        this.mContacts = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Creator<EventUpdateNormalMember> CREATOR = new Creator<EventUpdateNormalMember>() {
        @Override
        public EventUpdateNormalMember createFromParcel(Parcel source) {
            return new EventUpdateNormalMember(source);
        }

        @Override
        public EventUpdateNormalMember[] newArray(int size) {
            return new EventUpdateNormalMember[size];
        }
    };
}
