/*
 * Wraps a MotionEvent so that a touch on a video view can be passed along. It is made Parcelable
 * by writing and reading that single event.
 */
package com.lorbedor.presentation.ui.other.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

public class EventVideoFocus implements Parcelable {

    public MotionEvent mMotionEvent;

    /**
     * Rebuilds instances from a Parcel through the protected constructor below.
     */
    public static final Parcelable.Creator<EventVideoFocus> CREATOR = new Parcelable.Creator<EventVideoFocus>() {
        @Override
        public EventVideoFocus createFromParcel(Parcel source) {
            return new EventVideoFocus(source);
        }

        @Override
        public EventVideoFocus[] newArray(int size) {
            return new EventVideoFocus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read in the Parcel constructor, and only this one field
        // is written.
        dest.writeParcelable(this.mMotionEvent, flags);
    }

    public EventVideoFocus(MotionEvent mMotionEvent) {
        this.mMotionEvent = mMotionEvent;
    }

    public EventVideoFocus() {
    }

    protected EventVideoFocus(Parcel in) {
        // MotionEvent's class loader is used to unparcel the event, so the stored event comes back
        // as the same type.
        this.mMotionEvent = in.readParcelable(MotionEvent.class
                .getClassLoader());
    }
}
