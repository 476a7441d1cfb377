/*
 * Bundles a clicked location, the search keywords and the full result list, and makes them
 * Parcelable so the event can be written into a Parcel and rebuilt from one.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

import java.util.ArrayList;
import java.util.List;

public class EventSearchLocationClick implements Parcelable {
    public Location mLocation;
    public String mKeyWords;
    public List<Location> mLocations;

    public EventSearchLocationClick(Location location, String mKeyWords,List<Location> locations) {
        this.mLocation = location;
        this.mKeyWords = mKeyWords;
        mLocations = locations;
    }

    public EventSearchLocationClick() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (location, keywords, list) must match the read order in the Parcel
     * constructor; changing either side alone corrupts every field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mLocation);
        dest.writeString(this.mKeyWords);
        dest.writeList(this.mLocations);
    }

    protected EventSearchLocationClick(Parcel in) {
        this.mLocation = (Location) in.readSerializable();
        this.mKeyWords = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is made first; Location's
        // class loader is passed so the elements can be restored.
        this.mLocations = new ArrayList<>();
        in.readList(this.mLocations, Location.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSearchLocationClick> CREATOR = new Parcelable.Creator<EventSearchLocationClick>() {
        @Override
        public EventSearchLocationClick createFromParcel(Parcel source) {
            return new EventSearchLocationClick(source);
        }

        @Override
        public EventSearchLocationClick[] newArray(int size) {
            return new EventSearchLocationClick[size];
        }
    };
}
