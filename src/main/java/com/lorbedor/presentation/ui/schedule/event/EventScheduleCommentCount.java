/*
 * Wraps a single comment count in a Parcelable so it can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor write and read that one int.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentCount implements Parcelable {

    public int count;

    public EventScheduleCommentCount(int count) {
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

    /**
     * Reads back the int written by writeToParcel. Any new field must be written and read in the
     * same order in both places.
     */
    protected EventScheduleCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventScheduleCommentCount> CREATOR = new Parcelable.Creator<EventScheduleCommentCount>() {
        @Override
        public EventScheduleCommentCount createFromParcel(Parcel source) {
            return new EventScheduleCommentCount(source);
        }

        @Override
        public EventScheduleCommentCount[] newArray(int size) {
            return new EventScheduleCommentCount[size];
        }
    };
}
