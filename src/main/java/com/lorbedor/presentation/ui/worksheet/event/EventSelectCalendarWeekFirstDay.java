/*
 * Parcelable event that pairs an id with a string chosen as the first day of the week. The Parcel
 * constructor reads mId and then mWeekStr, matching the order writeToParcel uses.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarWeekFirstDay implements Parcelable {

    public String mId;
    public String mWeekStr;


    public EventSelectCalendarWeekFirstDay(String id, String weekStr) {
        this.mId = id;
        this.mWeekStr = weekStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mWeekStr);
    }

    /**
     * Both fields are untyped strings, so reading them in a different order from writeToParcel
     * would silently exchange their values.
     */
    protected EventSelectCalendarWeekFirstDay(Parcel in) {
        this.mId = in.readString();
        this.mWeekStr = in.readString();
    }


    public static final Creator<EventSelectCalendarWeekFirstDay> CREATOR = new Creator<EventSelectCalendarWeekFirstDay>() {
        @Override
        public EventSelectCalendarWeekFirstDay createFromParcel(Parcel source) {
            return new EventSelectCalendarWeekFirstDay(source);
        }

        @Override
        public EventSelectCalendarWeekFirstDay[] newArray(int size) {
            return new EventSelectCalendarWeekFirstDay[size];
        }
    };
}
