/*
 * Parcelable event that pairs a row id with an integer count. It is written as the string and then
 * the int, and both the Parcel constructor and readFromParcel read the fields back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkFlowUndoCount implements Parcelable {

    public String rowId;
    public int count;

    public EventWorkFlowUndoCount (String rowId, int count) {
        this.rowId = rowId;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is rowId, then count; readFromParcel and the Parcel constructor both depend on
        // it.
        dest.writeString(this.rowId);
        dest.writeInt(this.count);
    }

    /**
     * Overwrites the fields of an existing instance in place rather than creating a new one, using
     * the same read order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.rowId = source.readString();
        this.count = source.readInt();
    }

    protected EventWorkFlowUndoCount(Parcel in) {
        this.rowId = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventWorkFlowUndoCount> CREATOR = new Parcelable.Creator<EventWorkFlowUndoCount>() {
        @Override
        public EventWorkFlowUndoCount createFromParcel(Parcel source) {
            return new EventWorkFlowUndoCount(source);
        }

        @Override
        public EventWorkFlowUndoCount[] newArray(int size) {
            return new EventWorkFlowUndoCount[size];
        }
    };
}
