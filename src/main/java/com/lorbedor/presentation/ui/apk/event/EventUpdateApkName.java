/*
 * Carries an APK id and its new name, and round-trips both through a Parcel.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateApkName implements Parcelable {

    public String mApkId;

    public String mApkName;

    public EventUpdateApkName(String apkId, String apkName){
        mApkId = apkId;
        mApkName = apkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both strings go in id-then-name order; the Parcel constructor must read them back in that
     * same order or the two values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mApkId);
        dest.writeString(mApkName);
    }

    protected EventUpdateApkName(Parcel in) {
        mApkId = in.readString();
        mApkName = in.readString();
    }

    /**
     * Lets Android rebuild instances and typed arrays when reading this type from a Parcel.
     */
    public static final Creator<EventUpdateApkName> CREATOR = new Creator<EventUpdateApkName>() {
        @Override
        public EventUpdateApkName createFromParcel(Parcel in) {
            return new EventUpdateApkName(in);
        }

        @Override
        public EventUpdateApkName[] newArray(int size) {
            return new EventUpdateApkName[size];
        }
    };
}
