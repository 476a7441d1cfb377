/*
 * Carries a unique id together with a list of row id strings through an Android Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSetMoreRowIds implements Parcelable {

    public String mUniqueId;
    public ArrayList<String> allRowIds = new ArrayList<>();

    /**
     * The list is kept as given, so the default empty list is replaced and a null argument leaves
     * allRowIds null.
     */
    public EventSetMoreRowIds(String uniqueId, ArrayList<String> ids) {
        mUniqueId = uniqueId;
        allRowIds = ids;
    }

    protected EventSetMoreRowIds(Parcel in) {
        mUniqueId = in.readString();
        allRowIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUniqueId);
        dest.writeStringList(allRowIds);
    }

    public static final Creator<EventSetMoreRowIds> CREATOR = new Creator<EventSetMoreRowIds>() {
        @Override
        public EventSetMoreRowIds createFromParcel(Parcel in) {
            return new EventSetMoreRowIds(in);
        }

        @Override
        public EventSetMoreRowIds[] newArray(int size) {
            return new EventSetMoreRowIds[size];
        }
    };

    /**
     * Refills this instance from a parcel with the same two reads, in the same order, as the
     * parcel constructor; a null string list written by writeStringList reads back as null.
     */
    public void readFromParcel(Parcel source) {
        mUniqueId = source.readString();
        allRowIds = source.createStringArrayList();
    }
}
