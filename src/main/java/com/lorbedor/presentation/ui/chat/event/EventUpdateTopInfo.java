/*
 * Event carrying a session id and a success flag, passed between components as a Parcel in which
 * the flag takes one byte, 1 or 0.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateTopInfo implements Parcelable {

    public String mSessionId;
    public boolean mSuccess;

    public EventUpdateTopInfo(String sessionId, boolean success) {
        mSessionId = sessionId;
        mSuccess = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSessionId);
        dest.writeByte(this.mSuccess ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the session id and then the flag byte, matching writeToParcel; any nonzero byte
     * becomes true.
     */
    protected EventUpdateTopInfo(Parcel in) {
        this.mSessionId = in.readString();
        this.mSuccess = in.readByte() != 0;
    }

    public static final Creator<EventUpdateTopInfo> CREATOR = new Creator<EventUpdateTopInfo>() {
        @Override
        public EventUpdateTopInfo createFromParcel(Parcel source) {
            return new EventUpdateTopInfo(source);
        }

        @Override
        public EventUpdateTopInfo[] newArray(int size) {
            return new EventUpdateTopInfo[size];
        }
    };
}
