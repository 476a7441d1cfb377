/*
 * Wraps a single HomeAppsOutDataV2 payload and makes it Parcelable. The payload is written as one
 * nested Parcelable. Both the Parcel constructor and readFromParcel read it back the same way, so
 * a new field must be added to all three methods in matching order.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;

public class EventAppCollectionRefresh implements Parcelable {
    public HomeAppsOutDataV2 homeAppsOutDataV2;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeAppsOutDataV2, flags);
    }

    /**
     * Refills an existing instance from a Parcel instead of building a new one, overwriting the
     * current payload.
     */
    public void readFromParcel(Parcel source) {
        this.homeAppsOutDataV2 = source.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    /**
     * Leaves the payload null until it is assigned directly or filled by readFromParcel.
     */
    public EventAppCollectionRefresh() {
    }

    public EventAppCollectionRefresh(HomeAppsOutDataV2 homeAppsOutDataV2) {
        this.homeAppsOutDataV2 = homeAppsOutDataV2;
    }

    protected EventAppCollectionRefresh(Parcel in) {
        this.homeAppsOutDataV2 = in.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    public static final Creator<EventAppCollectionRefresh> CREATOR = new Creator<EventAppCollectionRefresh>() {
        @Override
        public EventAppCollectionRefresh createFromParcel(Parcel source) {
            return new EventAppCollectionRefresh(source);
        }

        @Override
        public EventAppCollectionRefresh[] newArray(int size) {
            return new EventAppCollectionRefresh[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
