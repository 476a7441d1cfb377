/*
 * Wraps one string, mRowName, for passing through a Parcel; the write and the Parcel-constructor
 * read each handle that single string, and a null row name comes back as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetRowName implements Parcelable {

    public String mRowName;

    public EventEditWorkSheetRowName(String rowName) {
        mRowName = rowName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowName);
    }

    protected EventEditWorkSheetRowName(Parcel in) {
        this.mRowName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray returns an
     * array of nulls for the Parcel to fill.
     */
    public static final Creator<EventEditWorkSheetRowName> CREATOR = new Creator<EventEditWorkSheetRowName>() {
        @Override
        public EventEditWorkSheetRowName createFromParcel(Parcel source) {
            return new EventEditWorkSheetRowName(source);
        }

        @Override
        public EventEditWorkSheetRowName[] newArray(int size) {
            return new EventEditWorkSheetRowName[size];
        }
    };
}
