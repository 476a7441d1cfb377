/*
 * Parcelable value holding one button name string. writeToParcel writes that single string, the
 * Parcel constructor reads it back in the same order, and CREATOR lets Android rebuild instances
 * and arrays from a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetBtnName implements Parcelable {

    public String mBtnName;

    public EventEditWorkSheetBtnName(String btnName) {
        mBtnName = btnName;
    }


    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * that exact name and type.
     */
    public static final Parcelable.Creator<EventEditWorkSheetBtnName> CREATOR = new Parcelable.Creator<EventEditWorkSheetBtnName>() {
        @Override
        public EventEditWorkSheetBtnName createFromParcel(Parcel in) {
            return new EventEditWorkSheetBtnName(in);
        }

        @Override
        public EventEditWorkSheetBtnName[] newArray(int size) {
            return new EventEditWorkSheetBtnName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the reading constructor: one string, in the same position. A null
        // name is carried as null.
        dest.writeString(this.mBtnName);
    }

    /**
     * Only CREATOR calls this; it reads exactly what writeToParcel wrote.
     */
    protected EventEditWorkSheetBtnName(Parcel in) {
        this.mBtnName = in.readString();
    }
}
