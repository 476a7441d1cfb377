/*
 * Wraps a list of worksheet filter items so it can be sent as one event and written to or rebuilt
 * from a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventAddWorksheetViewFilterItems implements Parcelable {
    public ArrayList<WorkSheetFilterItem> mItems;

    public EventAddWorksheetViewFilterItems(ArrayList<WorkSheetFilterItem> items) {
        mItems = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the count and then each item's own data, without class names. A
        // null list is stored as a count of -1.
        dest.writeTypedList(this.mItems);
    }

    protected EventAddWorksheetViewFilterItems(Parcel in) {
        // Reads the count back and builds each item with WorkSheetFilterItem.CREATOR. A count of
        // -1 yields null, and an empty list comes back as an empty ArrayList.
        this.mItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Parcelable.Creator<EventAddWorksheetViewFilterItems> CREATOR = new Parcelable.Creator<EventAddWorksheetViewFilterItems>() {
        @Override
        public EventAddWorksheetViewFilterItems createFromParcel(Parcel source) {
            return new EventAddWorksheetViewFilterItems(source);
        }

        @Override
        public EventAddWorksheetViewFilterItems[] newArray(int size) {
            return new EventAddWorksheetViewFilterItems[size];
        }
    };
}
