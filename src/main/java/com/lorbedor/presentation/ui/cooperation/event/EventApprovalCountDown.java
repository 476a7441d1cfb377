/*
 * Carries one integer count across Android parcels: writeToParcel stores it as a single int, and
 * CREATOR rebuilds the object through the protected Parcel constructor.
 */
package com.lorbedor.presentation.ui.cooperation.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventApprovalCountDown implements Parcelable {

    public int count;

    public EventApprovalCountDown(int count) {
        this.count = count;
    }

    public EventApprovalCountDown() {
    }

    protected EventApprovalCountDown(Parcel in) {
        // Reads the int written by writeToParcel. Any field added later must be written and read
        // in the same position in both methods, or the values shift.
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public static final Creator<EventApprovalCountDown> CREATOR = new Creator<EventApprovalCountDown>() {
        @Override
        public EventApprovalCountDown createFromParcel(Parcel in) {
            return new EventApprovalCountDown(in);
        }

        @Override
        public EventApprovalCountDown[] newArray(int size) {
            return new EventApprovalCountDown[size];
        }
    };
}
