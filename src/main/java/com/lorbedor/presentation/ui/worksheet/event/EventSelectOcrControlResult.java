/*
 * Parcelable event that carries an OCR value for a control, the event bus id it belongs to and
 * whether the value was typed by hand. Receivers call check with their id to accept only matching
 * results.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectOcrControlResult implements Parcelable {
    public boolean isHandInput;
    public String mEventbusId;
    public String value;

    /**
     * Maps tempViewId to mEventbusId and id to value; isHandInput keeps its default of false.
     */
    public EventSelectOcrControlResult(String tempViewId, String id) {
        this.mEventbusId = tempViewId;
        this.value = id;
    }

    /**
     * A null argument makes equals throw a NullPointerException, which is caught, so the method
     * returns false in that case. A null mEventbusId with a non-null id also returns false.
     */
    public boolean check(String id) {
        boolean result = false;

        try {
            result = id.equals(mEventbusId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mEventbusId);
        parcel.writeString(this.value);
        // A Parcel has no boolean writer here, so the flag is stored as byte 1 or 0, and the
        // reader treats any non-zero byte as true.
        parcel.writeByte(this.isHandInput ? (byte) 1 : (byte) 0);
    }

    protected EventSelectOcrControlResult(Parcel in) {
        this.mEventbusId = in.readString();
        this.value = in.readString();
        this.isHandInput = in.readByte() != 0;
    }

    public static final Creator<EventSelectOcrControlResult> CREATOR = new Creator<EventSelectOcrControlResult>() {
        @Override
        public EventSelectOcrControlResult createFromParcel(Parcel source) {
            return new EventSelectOcrControlResult(source);
        }

        @Override
        public EventSelectOcrControlResult[] newArray(int size) {
            return new EventSelectOcrControlResult[size];
        }
    };

    public EventSelectOcrControlResult(String eventbusId, String id, boolean isHandInput) {
        this.mEventbusId = eventbusId;
        this.value = id;
        this.isHandInput = isHandInput;
    }

    /**
     * Leaves all fields at their defaults: both strings null and isHandInput false.
     */
    public EventSelectOcrControlResult() {
    }
}
