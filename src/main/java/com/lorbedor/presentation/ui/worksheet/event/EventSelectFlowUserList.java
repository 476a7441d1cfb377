/*
 * Parcelable event that carries two contact lists, the current users and the users to add, plus a
 * Class tag and an id. A receiver calls check with its own class and id to accept only events
 * aimed at it. writeToParcel, readFromParcel and the Parcel constructor share one order: the
 * current list, the added list, the class, then the id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class EventSelectFlowUserList implements Parcelable {

    public ArrayList<Contact> currentUserList;
    public ArrayList<Contact> addUserList;
    public Class mClass;
    public String mId;

    public EventSelectFlowUserList(ArrayList<Contact> currentUserList ,ArrayList<Contact> addUserList , Class clazz, String id) {
        this.currentUserList = currentUserList;
        this.addUserList = addUserList;
        this.mClass = clazz;
        this.mId = id;
    }

    /**
     * mClass must be non-null, because equals is called on it. The ids are compared with
     * TextUtils.equals, so for example check(A.class, null) matches an event built with A.class
     * and a null id.
     */
    public boolean check(Class clazz,String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId,id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.currentUserList);
        dest.writeTypedList(this.addUserList);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Overwrites every field of an existing instance, in the same order as writeToParcel; the two
     * lists have the same type, so swapping their reads would silently exchange them.
     */
    public void readFromParcel(Parcel source) {
        this.currentUserList = source.createTypedArrayList(Contact.CREATOR);
        this.addUserList = source.createTypedArrayList(Contact.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventSelectFlowUserList(Parcel in) {
        this.currentUserList = in.createTypedArrayList(Contact.CREATOR);
        this.addUserList = in.createTypedArrayList(Contact.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventSelectFlowUserList> CREATOR = new Creator<EventSelectFlowUserList>() {
        @Override
        public EventSelectFlowUserList createFromParcel(Parcel source) {
            return new EventSelectFlowUserList(source);
        }

        @Override
        public EventSelectFlowUserList[] newArray(int size) {
            return new EventSelectFlowUserList[size];
        }
    };
}
