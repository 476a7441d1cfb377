/*
 * Pairs a control id with a second string id, mEventBusId, and carries both through an Android
 * Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectWorkSheetAbstract implements Parcelable {
    public String mControlId;
    public String mEventBusId;
    public EventSelectWorkSheetAbstract(String controlId, String eventBusId) {
        this.mControlId = controlId;
        this.mEventBusId = eventBusId;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are written control id first; the parcel constructor must read them in
        // that same order, otherwise the values come back swapped, since both are plain strings.
        dest.writeString(this.mControlId);
        dest.writeString(this.mEventBusId);
    }

    /**
     * Both fields stay null with this form; null strings survive the parcel round trip as null.
     */
    public EventSelectWorkSheetAbstract() {
    }

    protected EventSelectWorkSheetAbstract(Parcel in) {
        this.mControlId = in.readString();
        this.mEventBusId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectWorkSheetAbstract> CREATOR = new Parcelable.Creator<EventSelectWorkSheetAbstract>() {
        @Override
        public EventSelectWorkSheetAbstract createFromParcel(Parcel source) {
            return new EventSelectWorkSheetAbstract(source);
        }

        @Override
        public EventSelectWorkSheetAbstract[] newArray(int size) {
            return new EventSelectWorkSheetAbstract[size];
        }
    };
}
