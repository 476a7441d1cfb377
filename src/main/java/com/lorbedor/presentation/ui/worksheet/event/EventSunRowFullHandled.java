/*
 * Carries a control id and an event-bus id as an event payload that can also cross a Parcel.
 * Receivers call check to learn whether the event is meant for them, which needs both ids to
 * match. The Parcel constructor, readFromParcel and writeToParcel all use the same order, control
 * id then event-bus id, and must be kept in step.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventSunRowFullHandled implements Parcelable {

    public String mControlId;
    public String mEventBusId;

    public EventSunRowFullHandled(String controlId, String eventBusId) {
        this.mControlId = controlId;
        this.mEventBusId = eventBusId;
    }

    /**
     * Both comparisons use TextUtils.equals, so null matches null and an event built with two null
     * ids passes check(null, null); note the argument order is bus id first, the reverse of the
     * constructor.
     */
    public boolean check(String eventBusId, String id) {
        return TextUtils.equals(eventBusId, mEventBusId) && TextUtils.equals(id, mControlId);
    }

    protected EventSunRowFullHandled(Parcel in) {
        mControlId = in.readString();
        mEventBusId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeString(mEventBusId);
    }

    public static final Creator<EventSunRowFullHandled> CREATOR = new Creator<EventSunRowFullHandled>() {
        @Override
        public EventSunRowFullHandled createFromParcel(Parcel in) {
            return new EventSunRowFullHandled(in);
        }

        @Override
        public EventSunRowFullHandled[] newArray(int size) {
            return new EventSunRowFullHandled[size];
        }
    };

    /**
     * Refills this existing instance from a parcel, reading in the order writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        mControlId = source.readString();
        mEventBusId = source.readString();
    }
}
