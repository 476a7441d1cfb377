/*
 * Describes a change of owner for a row: the class it concerns, the row id, the new owner and the
 * previous contact. A receiver calls check with its own class and id to decide whether to act. The
 * parcel layout is new owner, class, id, old contact, and the Parcel constructor reads them in
 * that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventUpdateRowOwner implements Parcelable {

    public Class mClass;
    public String mId;
    public Contact mNewOwner;
    public Contact mOldContact;

    public EventUpdateRowOwner(Class clazz, String rowId, Contact newOwner, Contact oldContact) {
        this.mClass = clazz;
        this.mId = rowId;
        this.mNewOwner = newOwner;
        this.mOldContact = oldContact;
    }

    public boolean check(Class clazz, String id) {
        // Calling equals on mClass needs a non-null class; Class equality is by identity, so a
        // subclass does not match. The id comparison accepts null on either side.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    /**
     * Restores the new owner, class, id and old contact written by writeToParcel.
     */
    protected EventUpdateRowOwner(Parcel in) {
        mNewOwner = in.readParcelable(Contact.class.getClassLoader());
        mClass = (Class) in.readSerializable();
        mId = in.readString();
        mOldContact = in.readParcelable(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mNewOwner, flags);
        // java.lang.Class is Serializable, so it can go through writeSerializable;
        // readSerializable returns Object, which is why the reader casts it back.
        dest.writeSerializable(mClass);
        dest.writeString(mId);
        dest.writeParcelable(mOldContact, flags);
    }

    public static final Creator<EventUpdateRowOwner> CREATOR = new Creator<EventUpdateRowOwner>() {
        @Override
        public EventUpdateRowOwner createFromParcel(Parcel in) {
            return new EventUpdateRowOwner(in);
        }

        @Override
        public EventUpdateRowOwner[] newArray(int size) {
            return new EventUpdateRowOwner[size];
        }
    };

}
