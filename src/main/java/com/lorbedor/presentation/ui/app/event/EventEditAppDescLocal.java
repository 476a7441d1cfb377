/*
 * Carries a description string and makes it Parcelable; only that one string is written and read.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditAppDescLocal implements Parcelable {

    public String desc;

    /**
     * The text is stored as given. A null value also passes through writeString and readString.
     */
    public EventEditAppDescLocal(String desc) {
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
    }

    protected EventEditAppDescLocal(Parcel in) {
        this.desc = in.readString();
    }

    /**
     * Android finds this creator by the field name CREATOR to rebuild instances and arrays of this
     * type.
     */
    public static final Parcelable.Creator<EventEditAppDescLocal> CREATOR = new Parcelable.Creator<EventEditAppDescLocal>() {
        @Override
        public EventEditAppDescLocal createFromParcel(Parcel source) {
            return new EventEditAppDescLocal(source);
        }

        @Override
        public EventEditAppDescLocal[] newArray(int size) {
            return new EventEditAppDescLocal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
