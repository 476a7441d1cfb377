/*
 * Parcelable event that reports a click on a worksheet row button. It holds the row id, the
 * button, the row detail data, and the class and event bus id of the sender. Receivers use check
 * to filter events by event bus id and class. The Parcel write and read methods handle all five
 * fields in the same fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;

public class EventWorkSheetBtnClick implements Parcelable {

    public RowDetailData mRowDetailData;
    public String mRowId;
    public WorkSheetRowBtn mBtn;
    public Class mClass;
    public String mEventBusId;

    /**
     * All five fields are stored as given, with no copying or validation.
     */
    public EventWorkSheetBtnClick(String rowId, WorkSheetRowBtn btn, Class clazz, String eventBusId, RowDetailData rowDetailData) {
        mRowId = rowId;
        mBtn = btn;
        mClass = clazz;
        mEventBusId = eventBusId;
        mRowDetailData = rowDetailData;
    }

    /**
     * The event bus ids are compared with TextUtils.equals, which accepts nulls. mClass.equals
     * runs only when the ids match, so mClass must be non-null for any event whose id matches the
     * caller's.
     */
    public boolean check(String eventBusId, Class clazz) {
        return TextUtils.equals(eventBusId, mEventBusId)
                && mClass.equals(clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is row detail data, row id, button, class, event bus id, and the Parcel
        // constructor must read in exactly this order. The class is written with writeSerializable
        // because java.lang.Class implements Serializable.
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mBtn, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetBtnClick(Parcel in) {
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        this.mRowId = in.readString();
        this.mBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
        // readSerializable returns a Serializable, so the value is cast back to Class.
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetBtnClick> CREATOR = new Parcelable.Creator<EventWorkSheetBtnClick>() {
        @Override
        public EventWorkSheetBtnClick createFromParcel(Parcel source) {
            return new EventWorkSheetBtnClick(source);
        }

        @Override
        public EventWorkSheetBtnClick[] newArray(int size) {
            return new EventWorkSheetBtnClick[size];
        }
    };
}
