/*
 * Wraps one string, mUniqueId, flattened to a Parcel as a single string. The Parcel constructor
 * builds a new instance from it, while readFromParcel refills an existing one.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventGetMoreRowIds implements Parcelable {

    public String mUniqueId;

    public EventGetMoreRowIds(String uniqueId) {
        mUniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUniqueId);
    }

    /**
     * Must read exactly what writeToParcel wrote, one string, or any data that follows in a shared
     * Parcel is misread.
     */
    public void readFromParcel(Parcel source) {
        this.mUniqueId = source.readString();
    }

    protected EventGetMoreRowIds(Parcel in) {
        this.mUniqueId = in.readString();
    }

    public static final Creator<EventGetMoreRowIds> CREATOR = new Creator<EventGetMoreRowIds>() {
        @Override
        public EventGetMoreRowIds createFromParcel(Parcel source) {
            return new EventGetMoreRowIds(source);
        }

        @Override
        public EventGetMoreRowIds[] newArray(int size) {
            return new EventGetMoreRowIds[size];
        }
    };
}
