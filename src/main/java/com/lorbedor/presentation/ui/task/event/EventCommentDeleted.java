/*
 * Marker event with no fields, made Parcelable so it can travel through a Parcel; writing and
 * reading move no data at all.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCommentDeleted implements Parcelable {

    public EventCommentDeleted() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EventCommentDeleted(Parcel in) {
    }

    /**
     * Creator that Parcel uses to rebuild the event; it reads nothing from the source because
     * nothing was written.
     */
    public static final Creator<EventCommentDeleted> CREATOR = new Creator<EventCommentDeleted>() {
        @Override
        public EventCommentDeleted createFromParcel(Parcel source) {
            return new EventCommentDeleted(source);
        }

        @Override
        public EventCommentDeleted[] newArray(int size) {
            return new EventCommentDeleted[size];
        }
    };
}
