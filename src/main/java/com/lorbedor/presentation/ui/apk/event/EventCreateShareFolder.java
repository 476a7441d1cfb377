/*
 * Pairs a class with an id so a receiver can tell whether the event is meant for it, and flattens
 * both to a Parcel with the class written as a Serializable.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCreateShareFolder implements Parcelable{

    public Class mClass;

    public String mId;

    public EventCreateShareFolder(Class clazz, String id){
        mClass = clazz;
        mId = id;
    }

    /**
     * Matches only when both the class and the id agree; TextUtils.equals treats two null ids as
     * equal.
     */
    public boolean check(Class clzz, String id){
        return mClass.equals(clzz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mClass);
        dest.writeString(mId);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected EventCreateShareFolder(Parcel in) {
        mClass = (Class) in.readSerializable();
        mId = in.readString();
    }

    public static final Creator<EventCreateShareFolder> CREATOR = new Creator<EventCreateShareFolder>() {
        @Override
        public EventCreateShareFolder createFromParcel(Parcel in) {
            return new EventCreateShareFolder(in);
        }

        @Override
        public EventCreateShareFolder[] newArray(int size) {
            return new EventCreateShareFolder[size];
        }
    };
}
