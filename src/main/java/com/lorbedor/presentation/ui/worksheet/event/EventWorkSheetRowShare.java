/*
 * Event asking a screen to share a worksheet row, addressed by an event bus id and a target class
 * that a receiver tests with check. It can be stored in a Parcel as row id, class and bus id, in
 * that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkSheetRowShare implements Parcelable {

    public String mRowId;
    public Class mClass;
    public String mEventBusId;

    public EventWorkSheetRowShare(String rowId, Class targetClass, String eventBusId) {
        this.mRowId = rowId;
        this.mClass = targetClass;
        this.mEventBusId = eventBusId;
    }

    /**
     * TextUtils.equals treats two null ids as equal, so an event built with a null bus id matches
     * a caller that passes null, provided the class also matches.
     */
    public boolean check(String eventBusId, Class targetClass) {
        return TextUtils.equals(eventBusId, mEventBusId) && mClass.equals(targetClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetRowShare(Parcel in) {
        this.mRowId = in.readString();
        // The cast is needed because readSerializable returns a Serializable.
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
    }

    public static final Creator<EventWorkSheetRowShare> CREATOR = new Creator<EventWorkSheetRowShare>() {
        @Override
        public EventWorkSheetRowShare createFromParcel(Parcel source) {
            return new EventWorkSheetRowShare(source);
        }

        @Override
        public EventWorkSheetRowShare[] newArray(int size) {
            return new EventWorkSheetRowShare[size];
        }
    };
}
