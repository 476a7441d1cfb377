/*
 * Parcelable cancel event addressed to a receiver by class and id. The class goes through Java
 * serialization and the id goes in as a string, in that order. Both the Parcel constructor and
 * readFromParcel follow that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCancelSelectProjectRoles implements Parcelable {

    public Class mClass;
    public String mId;

    public EventCancelSelectProjectRoles(Class clz, String id) {
        this.mClass = clz;
        this.mId = id;
    }


    public boolean check(Class clz, String id) {
        try {
            // Compares the classes by reference, which gives the same result as equals for Class
            // objects. Two null classes also count as a match here.
            return mClass == clz && TextUtils.equals(id, this.mId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final Creator<EventCancelSelectProjectRoles> CREATOR = new Creator<EventCancelSelectProjectRoles>() {
        @Override
        public EventCancelSelectProjectRoles createFromParcel(Parcel source) {
            return new EventCancelSelectProjectRoles(source);
        }

        @Override
        public EventCancelSelectProjectRoles[] newArray(int size) {
            return new EventCancelSelectProjectRoles[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Refills an existing instance in the same order the protected constructor reads. The Creator
     * does not call it.
     */
    public void readFromParcel(Parcel source) {
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventCancelSelectProjectRoles(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }
}
