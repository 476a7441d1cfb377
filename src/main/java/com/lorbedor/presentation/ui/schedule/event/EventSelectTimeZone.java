/*
 * Carries one LocalTimeZone inside a Parcelable, parceling the zone through its own Parcelable
 * implementation.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.LocalTimeZone;

public class EventSelectTimeZone implements Parcelable {
    public LocalTimeZone mLocalTimeZone;

    public EventSelectTimeZone(LocalTimeZone localTimeZone) {
        this.mLocalTimeZone = localTimeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the zone's class name before its contents and forwards flags. A
        // null zone is recorded as null.
        dest.writeParcelable(this.mLocalTimeZone, flags);
    }

    protected EventSelectTimeZone(Parcel in) {
        // The LocalTimeZone class loader lets readParcelable find the class named in the parcel. A
        // null zone written above reads back as null.
        this.mLocalTimeZone = in.readParcelable(LocalTimeZone.class.getClassLoader());
    }

    public static final Creator<EventSelectTimeZone> CREATOR = new Creator<EventSelectTimeZone>() {
        @Override
        public EventSelectTimeZone createFromParcel(Parcel source) {
            return new EventSelectTimeZone(source);
        }

        @Override
        public EventSelectTimeZone[] newArray(int size) {
            return new EventSelectTimeZone[size];
        }
    };
}
