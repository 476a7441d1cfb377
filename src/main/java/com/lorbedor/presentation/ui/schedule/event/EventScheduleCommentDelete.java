/*
 * Parcelable with no state, so the type of the object alone is the message and nothing is written
 * or read when it is parceled.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentDelete implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing. A field added later
     * needs a matching write here and read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public EventScheduleCommentDelete() {
    }

    protected EventScheduleCommentDelete(Parcel in) {
    }

    public static final Parcelable.Creator<EventScheduleCommentDelete> CREATOR = new Parcelable.Creator<EventScheduleCommentDelete>() {
        @Override
        public EventScheduleCommentDelete createFromParcel(Parcel source) {
            return new EventScheduleCommentDelete(source);
        }

        @Override
        public EventScheduleCommentDelete[] newArray(int size) {
            return new EventScheduleCommentDelete[size];
        }
    };
}
