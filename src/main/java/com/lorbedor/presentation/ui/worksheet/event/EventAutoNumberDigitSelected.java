/*
 * Carries one int, a digit count, in an event that can be parceled.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAutoNumberDigitSelected implements Parcelable {

    public int numDigit;

    public EventAutoNumberDigitSelected(int numDigit) {
        this.numDigit = numDigit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt stores the value as it is, and no range is checked here. Any int, including
        // zero or a negative, reads back unchanged: for example, 4 written comes back as 4.
        dest.writeInt(this.numDigit);
    }

    protected EventAutoNumberDigitSelected(Parcel in) {
        this.numDigit = in.readInt();
    }

    public static final Parcelable.Creator<EventAutoNumberDigitSelected> CREATOR = new Parcelable.Creator<EventAutoNumberDigitSelected>() {
        @Override
        public EventAutoNumberDigitSelected createFromParcel(Parcel source) {
            return new EventAutoNumberDigitSelected(source);
        }

        @Override
        public EventAutoNumberDigitSelected[] newArray(int size) {
            return new EventAutoNumberDigitSelected[size];
        }
    };
}
