/*
 * Parcelable event with no fields, so its arrival is the whole signal; it writes nothing to the
 * parcel and reads nothing back.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetCommentDeleted implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is nothing to write because the class has no state, and the Parcel constructor
     * correspondingly reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public EventWorkSheetCommentDeleted() {
    }

    protected EventWorkSheetCommentDeleted(Parcel in) {
    }

    /**
     * The creator still builds a fresh instance for each unparcel, so each receiver gets a
     * distinct object with no payload.
     */
    public static final Creator<EventWorkSheetCommentDeleted> CREATOR = new Creator<EventWorkSheetCommentDeleted>() {
        @Override
        public EventWorkSheetCommentDeleted createFromParcel(Parcel source) {
            return new EventWorkSheetCommentDeleted(source);
        }

        @Override
        public EventWorkSheetCommentDeleted[] newArray(int size) {
            return new EventWorkSheetCommentDeleted[size];
        }
    };
}
