/*
 * Carries a list of WorkSheetFilterList and a sheetId, and flattens them to a Parcel with the
 * typed list first and the id second.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public class EventNormalFiltersLoaded implements Parcelable {

    /**
     * The empty list is only a starting value; both constructors replace it, and a null argument
     * leaves it null.
     */
    public ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();
    public String sheetId;

    public EventNormalFiltersLoaded(ArrayList<WorkSheetFilterList> normalFilters, String sheetId) {
        mNormalFilters = normalFilters;
        this.sheetId = sheetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element's own fields without class names, so reading needs
        // WorkSheetFilterList.CREATOR; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.mNormalFilters);
        dest.writeString(this.sheetId);
    }

    protected EventNormalFiltersLoaded(Parcel in) {
        this.mNormalFilters = in.createTypedArrayList(WorkSheetFilterList.CREATOR);
        this.sheetId = in.readString();
    }

    public static final Parcelable.Creator<EventNormalFiltersLoaded> CREATOR = new Parcelable.Creator<EventNormalFiltersLoaded>() {
        @Override
        public EventNormalFiltersLoaded createFromParcel(Parcel source) {
            return new EventNormalFiltersLoaded(source);
        }

        @Override
        public EventNormalFiltersLoaded[] newArray(int size) {
            return new EventNormalFiltersLoaded[size];
        }
    };
}
