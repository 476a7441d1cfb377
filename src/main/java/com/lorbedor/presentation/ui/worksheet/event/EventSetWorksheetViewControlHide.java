/*
 * Carries a list of string ids, mIds, through an Android Parcel with writeStringList and
 * createStringArrayList.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSetWorksheetViewControlHide implements Parcelable {
    /**
     * Stores the given list itself, so the caller and this object share one list until it is
     * parceled.
     */
    public EventSetWorksheetViewControlHide(ArrayList<String> arrayList) {
        mIds = arrayList;
    }
    public ArrayList<String> mIds;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mIds);
    }

    protected EventSetWorksheetViewControlHide(Parcel in) {
        // Creates a fresh ArrayList from the parcel, so the rebuilt object no longer shares the
        // sender's list; a null list comes back as null.
        this.mIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<EventSetWorksheetViewControlHide> CREATOR = new Parcelable.Creator<EventSetWorksheetViewControlHide>() {
        @Override
        public EventSetWorksheetViewControlHide createFromParcel(Parcel source) {
            return new EventSetWorksheetViewControlHide(source);
        }

        @Override
        public EventSetWorksheetViewControlHide[] newArray(int size) {
            return new EventSetWorksheetViewControlHide[size];
        }
    };
}
