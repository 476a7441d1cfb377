/*
 * Parcelable event that wraps one WorkSheetFilterItem together with an integer selection type,
 * written as the item followed by the type.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class EventWorkSheetFilterItem implements Parcelable {

    public WorkSheetFilterItem mWorkSheetFilterItem;
    public int selectType;

    /**
     * The item and type are stored as given; the type is a plain int with no range check here.
     */
    public EventWorkSheetFilterItem(WorkSheetFilterItem workSheetFilterItem, int type) {
        mWorkSheetFilterItem = workSheetFilterItem;
        selectType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the item's class name ahead of its data, which is why the read
        // side passes a class loader to resolve it. The order is item then type, and the Parcel
        // constructor follows it.
        dest.writeParcelable(this.mWorkSheetFilterItem, flags);
        dest.writeInt(this.selectType);
    }

    protected EventWorkSheetFilterItem(Parcel in) {
        this.mWorkSheetFilterItem = in.readParcelable(WorkSheetFilterItem.class.getClassLoader());
        this.selectType = in.readInt();
    }

    public static final Parcelable.Creator<EventWorkSheetFilterItem> CREATOR = new Parcelable.Creator<EventWorkSheetFilterItem>() {
        @Override
        public EventWorkSheetFilterItem createFromParcel(Parcel source) {
            return new EventWorkSheetFilterItem(source);
        }

        @Override
        public EventWorkSheetFilterItem[] newArray(int size) {
            return new EventWorkSheetFilterItem[size];
        }
    };
}
