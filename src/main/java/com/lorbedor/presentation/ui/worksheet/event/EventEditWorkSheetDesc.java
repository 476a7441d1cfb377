/*
 * Wraps one string, mDesc, so it can cross a Parcel: writeToParcel writes it, and the Parcel
 * constructor, reached through CREATOR, reads it back, with null kept as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetDesc implements Parcelable {

    public String mDesc;

    public EventEditWorkSheetDesc(String desc) {
        mDesc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDesc);
    }

    /**
     * Reads the one string that writeToParcel wrote; any field added later must be written and
     * read at the same position.
     */
    protected EventEditWorkSheetDesc(Parcel in) {
        mDesc = in.readString();
    }

    public static final Creator<EventEditWorkSheetDesc> CREATOR = new Creator<EventEditWorkSheetDesc>() {
        @Override
        public EventEditWorkSheetDesc createFromParcel(Parcel source) {
            return new EventEditWorkSheetDesc(source);
        }

        @Override
        public EventEditWorkSheetDesc[] newArray(int size) {
            return new EventEditWorkSheetDesc[size];
        }
    };
}
