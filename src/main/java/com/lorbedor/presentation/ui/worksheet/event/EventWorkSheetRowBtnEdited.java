/*
 * Event naming a worksheet row whose button was edited, together with an event bus id and a
 * handled flag. It has Parcel support so it can be passed between components, written and read
 * back in the order flag, bus id, row id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetRowBtnEdited implements Parcelable {

    public String rowId;
    public String mEventBusId;
    public boolean mHandled;

    public EventWorkSheetRowBtnEdited(String rowId, String eventBusId,boolean handled) {
        this.rowId = rowId;
        mEventBusId = eventBusId;
        mHandled = handled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mHandled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mEventBusId);
        dest.writeString(this.rowId);
    }

    protected EventWorkSheetRowBtnEdited(Parcel in) {
        // Any non-zero byte gives true.
        this.mHandled = in.readByte() != 0;
        this.mEventBusId = in.readString();
        this.rowId = in.readString();
    }

    public static final Creator<EventWorkSheetRowBtnEdited> CREATOR = new Creator<EventWorkSheetRowBtnEdited>() {
        @Override
        public EventWorkSheetRowBtnEdited createFromParcel(Parcel source) {
            return new EventWorkSheetRowBtnEdited(source);
        }

        @Override
        public EventWorkSheetRowBtnEdited[] newArray(int size) {
            return new EventWorkSheetRowBtnEdited[size];
        }
    };
}
