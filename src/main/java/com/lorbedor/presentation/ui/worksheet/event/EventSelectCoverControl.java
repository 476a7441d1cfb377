/*
 * Parcelable event that pairs an event bus id with the id of a chosen cover. Both strings are
 * written and read in the order event bus id first, then cover id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverControl  implements Parcelable {

    public String mEventBusId;
    public String mCoverId;

    public EventSelectCoverControl(String eventBusId, String coverId) {
        this.mEventBusId = eventBusId;
        this.mCoverId = coverId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mCoverId);
    }

    /**
     * Keep this order the same as writeToParcel, because the two untyped strings would otherwise
     * be exchanged without any error.
     */
    protected EventSelectCoverControl(Parcel in) {
        this.mEventBusId = in.readString();
        this.mCoverId = in.readString();
    }

    public static final Creator<EventSelectCoverControl> CREATOR = new Creator<EventSelectCoverControl>() {
        @Override
        public EventSelectCoverControl createFromParcel(Parcel source) {
            return new EventSelectCoverControl(source);
        }

        @Override
        public EventSelectCoverControl[] newArray(int size) {
            return new EventSelectCoverControl[size];
        }
    };
}
