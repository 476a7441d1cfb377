/*
 * Event carrying a worksheet id and a name string, with Parcel support that writes the id first
 * and the name second.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetNameUpdate implements Parcelable {

    public String workSheetId;
    public String name;

    /**
     * Either string may be null, since Parcel strings keep null as null.
     */
    public EventWorksheetNameUpdate(String workSheetId, String name) {
        this.workSheetId = workSheetId;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in the same order, and swapping the two would
        // put the name into workSheetId.
        dest.writeString(this.workSheetId);
        dest.writeString(this.name);
    }

    protected EventWorksheetNameUpdate(Parcel in) {
        this.workSheetId = in.readString();
        this.name = in.readString();
    }

    public static final Creator<EventWorksheetNameUpdate> CREATOR = new Creator<EventWorksheetNameUpdate>() {
        @Override
        public EventWorksheetNameUpdate createFromParcel(Parcel source) {
            return new EventWorksheetNameUpdate(source);
        }

        @Override
        public EventWorksheetNameUpdate[] newArray(int size) {
            return new EventWorksheetNameUpdate[size];
        }
    };
}
