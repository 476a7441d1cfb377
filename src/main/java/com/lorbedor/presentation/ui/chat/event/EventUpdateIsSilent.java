/*
 * Event holding a session id, a success flag and an isSilent flag. It is passed between components
 * as a Parcel, with each boolean stored as one byte.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateIsSilent implements Parcelable {

    public String mSessionId;
    public boolean mSuccess;
    public boolean mIsSilent;

    public EventUpdateIsSilent(String sessionId, boolean success, boolean isSilent) {
        mSessionId = sessionId;
        mSuccess = success;
        mIsSilent = isSilent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSessionId);
        // The order is session id, success, silent; swapping the two bytes would swap the flags
        // without any error.
        dest.writeByte(this.mSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSilent ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing instance in place; its read order matches the Parcel constructor and
     * writeToParcel, so all three must change together.
     */
    public void readFromParcel(Parcel source) {
        this.mSessionId = source.readString();
        this.mSuccess = source.readByte() != 0;
        this.mIsSilent = source.readByte() != 0;
    }

    protected EventUpdateIsSilent(Parcel in) {
        this.mSessionId = in.readString();
        // Any nonzero byte reads as true.
        this.mSuccess = in.readByte() != 0;
        this.mIsSilent = in.readByte() != 0;
    }

    public static final Creator<EventUpdateIsSilent> CREATOR = new Creator<EventUpdateIsSilent>() {
        @Override
        public EventUpdateIsSilent createFromParcel(Parcel source) {
            return new EventUpdateIsSilent(source);
        }

        @Override
        public EventUpdateIsSilent[] newArray(int size) {
            return new EventUpdateIsSilent[size];
        }
    };
}
