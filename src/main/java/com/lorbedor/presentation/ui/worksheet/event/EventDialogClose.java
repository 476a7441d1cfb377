/*
 * Holds a viewId and a rowId and flattens them to a Parcel as viewId, then rowId. The Parcel
 * constructor and readFromParcel both read in that order, and a null string comes back as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDialogClose implements Parcelable {

    public String viewId;
    public String rowId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
    }

    /**
     * Refills an existing instance; the CREATOR uses the Parcel constructor instead, so both
     * readers must track writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.viewId = source.readString();
        this.rowId = source.readString();
    }

    public EventDialogClose() {
    }

    protected EventDialogClose(Parcel in) {
        this.viewId = in.readString();
        this.rowId = in.readString();
    }

    public static final Creator<EventDialogClose> CREATOR = new Creator<EventDialogClose>() {
        @Override
        public EventDialogClose createFromParcel(Parcel source) {
            return new EventDialogClose(source);
        }

        @Override
        public EventDialogClose[] newArray(int size) {
            return new EventDialogClose[size];
        }
    };
}
