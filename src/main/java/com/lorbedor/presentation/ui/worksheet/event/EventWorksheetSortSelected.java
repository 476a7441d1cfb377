/*
 * Event carrying a sort choice: the selected control id, the mNewAsnc flag, a reset flag and the
 * class the event is aimed at. The no-argument constructor leaves both flags false and the string
 * and class null, for callers that fill the fields directly. Parcel support writes the reset flag,
 * control id, mNewAsnc and class, in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetSortSelected implements Parcelable {


    public boolean mIsReset;
    public String mSelectControlId;
    public boolean mNewAsnc;
    public Class mClass;

    /**
     * The argument order here differs from the Parcel order, so the two sequences must not be
     * mixed up when either one is edited.
     */
    public EventWorksheetSortSelected(String selectControlId, boolean newAsnc, Class cls, boolean isReset) {
        this.mSelectControlId = selectControlId;
        this.mNewAsnc = newAsnc;
        this.mClass = cls;
        this.mIsReset = isReset;
    }

    public EventWorksheetSortSelected() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsReset ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectControlId);
        dest.writeByte(this.mNewAsnc ? (byte) 1 : (byte) 0);
        // The class is written as a Serializable and restored with a cast.
        dest.writeSerializable(this.mClass);
    }

    protected EventWorksheetSortSelected(Parcel in) {
        this.mIsReset = in.readByte() != 0;
        this.mSelectControlId = in.readString();
        this.mNewAsnc = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventWorksheetSortSelected> CREATOR = new Creator<EventWorksheetSortSelected>() {
        @Override
        public EventWorksheetSortSelected createFromParcel(Parcel source) {
            return new EventWorksheetSortSelected(source);
        }

        @Override
        public EventWorksheetSortSelected[] newArray(int size) {
            return new EventWorksheetSortSelected[size];
        }
    };
}
