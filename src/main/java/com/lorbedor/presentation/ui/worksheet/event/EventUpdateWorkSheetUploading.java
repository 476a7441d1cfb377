/*
 * Names an upload by its row id and control id, as an event payload that can also cross a Parcel.
 * The constructor takes the row id first, but the parcel holds the control id first; writeToParcel
 * and the Parcel constructor agree on that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateWorkSheetUploading implements Parcelable {

    public String mControlId;
    public String rowId;

    public EventUpdateWorkSheetUploading(String rowId, String controlId) {
        this.rowId = rowId;
        this.mControlId = controlId;
    }

    /**
     * Leaves both ids null for callers that set the public fields afterwards.
     */
    public EventUpdateWorkSheetUploading() {
    }


    protected EventUpdateWorkSheetUploading(Parcel in) {
        mControlId = in.readString();
        rowId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeString(rowId);
    }

    public static final Creator<EventUpdateWorkSheetUploading> CREATOR = new Creator<EventUpdateWorkSheetUploading>() {
        @Override
        public EventUpdateWorkSheetUploading createFromParcel(Parcel in) {
            return new EventUpdateWorkSheetUploading(in);
        }

        @Override
        public EventUpdateWorkSheetUploading[] newArray(int size) {
            return new EventUpdateWorkSheetUploading[size];
        }
    };
}
