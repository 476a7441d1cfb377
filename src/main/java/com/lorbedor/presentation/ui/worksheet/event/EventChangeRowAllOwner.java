/*
 * Carries an old and a new owner contact, addressed to a receiver by class and id. The parcel
 * holds both contacts, then the class in Java serialized form, then the id. The Parcel constructor
 * reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventChangeRowAllOwner implements Parcelable {

    public Contact oldOwner;
    public Contact newOwner;
    public Class mClass;
    /**
     * Private, unlike the other fields, so receivers compare against it only through check.
     */
    private String mId;

    public EventChangeRowAllOwner(Contact oldOneOwner, Contact newOneOwner, Class clz, String id) {
        oldOwner = oldOneOwner;
        newOwner = newOneOwner;
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        // Both the class and the id must match. TextUtils.equals counts two null ids as a match.
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two owners, the class and the id are all parceled.
        dest.writeParcelable(this.oldOwner, flags);
        dest.writeParcelable(this.newOwner, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeRowAllOwner(Parcel in) {
        // Both owners are read with Contact's class loader so that the class name recorded by
        // writeParcelable resolves. Either owner may be null.
        this.oldOwner = in.readParcelable(Contact.class.getClassLoader());
        this.newOwner = in.readParcelable(Contact.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventChangeRowAllOwner> CREATOR = new Parcelable.Creator<EventChangeRowAllOwner>() {
        @Override
        public EventChangeRowAllOwner createFromParcel(Parcel source) {
            return new EventChangeRowAllOwner(source);
        }

        @Override
        public EventChangeRowAllOwner[] newArray(int size) {
            return new EventChangeRowAllOwner[size];
        }
    };
}
