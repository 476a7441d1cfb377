/*
 * Parcelable event that bundles a worksheet view setup: sort items, filter items, hidden control
 * ids, and the selected sort id and type. It is tagged with the class and id of its target, and
 * receivers call check to accept only events meant for them. The three lists start empty and the
 * sort selection starts as "ctime" with type 1. Each constructor overwrites all of these with the
 * caller's values or with the parcel's values. All seven fields are written in one fixed order
 * that the Parcel constructor mirrors.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventWorkSheetDataSet implements Parcelable {

    //排序
    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();
    //过滤
    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    //隐藏表头
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();

    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;

    public Class mClass;
    public String mId;

    /**
     * The lists are stored by reference, so later changes the caller makes to them show up in this
     * event. Passing null replaces the empty initial lists with null.
     */
    public EventWorkSheetDataSet(ArrayList<WorkSheetFilterItem> newFilterItems, ArrayList<WorkSheetFilterItem> newSortItems, ArrayList<String> newHideControlIds, String newSelectSortId, int newSelectSortType, Class clazz, String id) {
        mNewFilterItems = newFilterItems;
        mNewSortItems = newSortItems;
        mNewHideControlIds = newHideControlIds;
        mNewSelectSortId = newSelectSortId;
        mNewSelectSortType = newSelectSortType;
        mClass = clazz;
        mId = id;
    }

    /**
     * Both mClass and mId must be non-null, since equals is called on each. A null argument simply
     * gives false.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && mId.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sort items are written before filter items, which is the reverse of the constructor's
        // argument order; the Parcel constructor reads sort items first to match.
        dest.writeTypedList(this.mNewSortItems);
        dest.writeTypedList(this.mNewFilterItems);
        // writeStringList pairs with createStringArrayList, just as writeTypedList pairs with
        // createTypedArrayList and the item CREATOR.
        dest.writeStringList(this.mNewHideControlIds);
        dest.writeString(this.mNewSelectSortId);
        dest.writeInt(this.mNewSelectSortType);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventWorkSheetDataSet(Parcel in) {
        // Typed lists are rebuilt through WorkSheetFilterItem.CREATOR, so every item read back is
        // a new instance.
        this.mNewSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mNewFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mNewHideControlIds = in.createStringArrayList();
        this.mNewSelectSortId = in.readString();
        this.mNewSelectSortType = in.readInt();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventWorkSheetDataSet> CREATOR = new Creator<EventWorkSheetDataSet>() {
        @Override
        public EventWorkSheetDataSet createFromParcel(Parcel source) {
            return new EventWorkSheetDataSet(source);
        }

        @Override
        public EventWorkSheetDataSet[] newArray(int size) {
            return new EventWorkSheetDataSet[size];
        }
    };
}
