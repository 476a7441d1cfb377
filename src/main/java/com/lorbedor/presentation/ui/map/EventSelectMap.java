/*
 * Parcelable holder for a single int map type. writeToParcel and the Parcel constructor must read
 * and write fields in the same order, and CREATOR is what the platform uses to rebuild it. The
 * empty constructor leaves mapType at 0.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectMap implements Parcelable {
    public int mapType;

    public EventSelectMap(int mapType) {
        this.mapType = mapType;
    }

    public EventSelectMap() {
    }

    protected EventSelectMap(Parcel in) {
        mapType = in.readInt();
    }

    public static final Creator<EventSelectMap> CREATOR = new Creator<EventSelectMap>() {
        @Override
        public EventSelectMap createFromParcel(Parcel in) {
            return new EventSelectMap(in);
        }

        @Override
        public EventSelectMap[] newArray(int size) {
            return new EventSelectMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mapType);
    }
}
