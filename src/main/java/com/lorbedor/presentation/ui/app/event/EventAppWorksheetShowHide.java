/*
 * Pairs a Class reference with an app id and makes the pair Parcelable. The Class goes through
 * Java serialization, which Class supports, while the id is a plain string. Reading follows the
 * same order: class first, then id.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppWorksheetShowHide implements Parcelable {

    public Class mClass;
    public String mAppId;

    public EventAppWorksheetShowHide(Class clazz, String appId) {
        mClass = clazz;
        mAppId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mClass);
        dest.writeString(mAppId);
    }

    /**
     * Leaves both fields null. writeString accepts a null id, and readString returns it as null.
     */
    public EventAppWorksheetShowHide() {
    }

    protected EventAppWorksheetShowHide(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mAppId = in.readString();
    }

    public static final Parcelable.Creator<EventAppWorksheetShowHide> CREATOR = new Parcelable.Creator<EventAppWorksheetShowHide>() {
        @Override
        public EventAppWorksheetShowHide createFromParcel(Parcel source) {
            return new EventAppWorksheetShowHide(source);
        }

        @Override
        public EventAppWorksheetShowHide[] newArray(int size) {
            return new EventAppWorksheetShowHide[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
