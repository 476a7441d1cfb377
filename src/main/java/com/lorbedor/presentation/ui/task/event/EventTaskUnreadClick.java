/*
 * Parcelable event that holds a single int, mDownCount, which is parcelled as one int in each
 * direction.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskUnreadClick implements Parcelable {
    public int mDownCount;

    public EventTaskUnreadClick(int downCount) {
        this.mDownCount = downCount;
    }

    /**
     * mDownCount keeps the int default of 0.
     */
    public EventTaskUnreadClick() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDownCount);
    }

    protected EventTaskUnreadClick(Parcel in) {
        // Reads the one int written by writeToParcel. If fields are added, reads and writes must
        // keep the same order.
        this.mDownCount = in.readInt();
    }

    public static final Parcelable.Creator<EventTaskUnreadClick> CREATOR = new Parcelable.Creator<EventTaskUnreadClick>() {
        @Override
        public EventTaskUnreadClick createFromParcel(Parcel source) {
            return new EventTaskUnreadClick(source);
        }

        @Override
        public EventTaskUnreadClick[] newArray(int size) {
            return new EventTaskUnreadClick[size];
        }
    };
}
