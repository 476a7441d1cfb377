/*
 * Holds a content string, an id and an isUserCancel flag, and flattens them to a Parcel as
 * content, then id, then the flag as one byte.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventQrScanH5ContentResult implements Parcelable {

    public String content;
    public String mId;
    public boolean isUserCancel;

    public EventQrScanH5ContentResult(String content, String id, boolean isUserCancel) {
        this.content = content;
        mId = id;
        this.isUserCancel = isUserCancel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.mId);
        // The flag goes out as 1 or 0; readers treat any non-zero byte as true.
        dest.writeByte(this.isUserCancel ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel; the CREATOR uses the Parcel
     * constructor instead, so all three must stay in step.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.mId = source.readString();
        this.isUserCancel = source.readByte() != 0;
    }

    protected EventQrScanH5ContentResult(Parcel in) {
        this.content = in.readString();
        this.mId = in.readString();
        this.isUserCancel = in.readByte() != 0;
    }

    public static final Creator<EventQrScanH5ContentResult> CREATOR = new Creator<EventQrScanH5ContentResult>() {
        @Override
        public EventQrScanH5ContentResult createFromParcel(Parcel source) {
            return new EventQrScanH5ContentResult(source);
        }

        @Override
        public EventQrScanH5ContentResult[] newArray(int size) {
            return new EventQrScanH5ContentResult[size];
        }
    };
}
