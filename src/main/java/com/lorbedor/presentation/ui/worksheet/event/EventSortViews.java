/*
 * Carries one worksheet id string through an Android Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSortViews implements Parcelable {


    /**
     * The id is the only state; a null id is allowed and round-trips through writeString and
     * readString as null.
     */
    public EventSortViews(String workSheetId) {
        this.workSheetId = workSheetId;
    }

    public String workSheetId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
    }

    /**
     * Reads the single string written by writeToParcel; with no no-argument constructor, instances
     * come only from this or the public constructor.
     */
    protected EventSortViews(Parcel in) {
        this.workSheetId = in.readString();
    }

    public static final Parcelable.Creator<EventSortViews> CREATOR = new Parcelable.Creator<EventSortViews>() {
        @Override
        public EventSortViews createFromParcel(Parcel source) {
            return new EventSortViews(source);
        }

        @Override
        public EventSortViews[] newArray(int size) {
            return new EventSortViews[size];
        }
    };
}
