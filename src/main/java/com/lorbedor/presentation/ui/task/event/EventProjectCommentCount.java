/*
 * Parcelable event carrying one int count. The value is written and read as a single int, so any
 * int passes through unchanged, including zero and negative values.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectCommentCount implements Parcelable {

    public int count;

    /**
     * Stores the count as given, with no range check.
     */
    public EventProjectCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected EventProjectCommentCount(Parcel in) {
        // Reads back the single int that writeToParcel wrote.
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventProjectCommentCount> CREATOR = new Parcelable.Creator<EventProjectCommentCount>() {
        @Override
        public EventProjectCommentCount createFromParcel(Parcel source) {
            return new EventProjectCommentCount(source);
        }

        @Override
        public EventProjectCommentCount[] newArray(int size) {
            return new EventProjectCommentCount[size];
        }
    };
}
