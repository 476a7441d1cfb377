/*
 * Carries a worksheet filter choice keyed by a Class. Depending on the constructor used, it holds
 * either a list of custom filter items with a filter id, or the unread and my flags. The Parcel
 * form writes the class, id, list and both flags in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventConfirmWorkSheetFilter implements Parcelable {
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    /**
     * Defaults to an empty string, but the list constructor and the Parcel constructor can
     * overwrite it with null.
     */
    public String mFilterId = "";
    public boolean isUnread;
    public boolean isMy;
    public Class mClass;

    public EventConfirmWorkSheetFilter(ArrayList<WorkSheetFilterItem> customFilterItems,String filterId,Class cls){
        this.mCustomFilterItems = customFilterItems;
        this.mFilterId = filterId;
        this.mClass = cls;
    }

    /**
     * The flag constructors leave mCustomFilterItems null and mFilterId empty.
     */
    public EventConfirmWorkSheetFilter(boolean isUnread,Class cls){
        this.isUnread = isUnread;
        this.mClass = cls;
    }

    public EventConfirmWorkSheetFilter(boolean isUnread,boolean isMy,Class cls){
        this.isUnread = isUnread;
        this.isMy = isMy;
        this.mClass = cls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mFilterId);
        // A null list is written as a -1 count, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.mCustomFilterItems);
        dest.writeByte(this.isUnread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMy ? (byte) 1 : (byte) 0);
    }

    protected EventConfirmWorkSheetFilter(Parcel in) {
        mFilterId = "";
        this.mClass = (Class) in.readSerializable();
        this.mFilterId = in.readString();
        this.mCustomFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isUnread = in.readByte() != 0;
        this.isMy = in.readByte() != 0;
    }

    public static final Creator<EventConfirmWorkSheetFilter> CREATOR = new Creator<EventConfirmWorkSheetFilter>() {
        @Override
        public EventConfirmWorkSheetFilter createFromParcel(Parcel source) {
            return new EventConfirmWorkSheetFilter(source);
        }

        @Override
        public EventConfirmWorkSheetFilter[] newArray(int size) {
            return new EventConfirmWorkSheetFilter[size];
        }
    };
}
