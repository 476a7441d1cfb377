/*
 * Parcelable event that pairs an event bus id with a cover position string. Both strings pass
 * through the parcel in declaration order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverPosition implements Parcelable {

    public String mEventBusId;
    public String mPosition;


    public EventSelectCoverPosition(String eventBusId, String position) {
        this.mEventBusId = eventBusId;
        this.mPosition = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mPosition);
    }

    /**
     * Leaves both fields null, so a caller must assign them before the event is used or parcelled.
     */
    public EventSelectCoverPosition() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them.
     */
    protected EventSelectCoverPosition(Parcel in) {
        this.mEventBusId = in.readString();
        this.mPosition = in.readString();
    }

    public static final Creator<EventSelectCoverPosition> CREATOR = new Creator<EventSelectCoverPosition>() {
        @Override
        public EventSelectCoverPosition createFromParcel(Parcel source) {
            return new EventSelectCoverPosition(source);
        }

        @Override
        public EventSelectCoverPosition[] newArray(int size) {
            return new EventSelectCoverPosition[size];
        }
    };
}
