/*
 * Pairs an eventBusId string with a WorkSheetRowBtn and flattens them to a Parcel in that order;
 * the Parcel constructor reads them back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

public class EventNewWorkSheetBtnClick implements Parcelable {

    public String eventBusId;
    public WorkSheetRowBtn workSheetRowBtn;

    /**
     * Stores both references as given, with no null check.
     */
    public EventNewWorkSheetBtnClick(String eventBusId, WorkSheetRowBtn workSheetRowBtn) {
        this.eventBusId = eventBusId;
        this.workSheetRowBtn = workSheetRowBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventBusId);
        dest.writeParcelable(this.workSheetRowBtn, flags);
    }

    protected EventNewWorkSheetBtnClick(Parcel in) {
        this.eventBusId = in.readString();
        // The class loader of WorkSheetRowBtn is handed to readParcelable so that the nested
        // object's class can be resolved by name; a null button written earlier comes back as
        // null.
        this.workSheetRowBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    public static final Creator<EventNewWorkSheetBtnClick> CREATOR = new Creator<EventNewWorkSheetBtnClick>() {
        @Override
        public EventNewWorkSheetBtnClick createFromParcel(Parcel source) {
            return new EventNewWorkSheetBtnClick(source);
        }

        @Override
        public EventNewWorkSheetBtnClick[] newArray(int size) {
            return new EventNewWorkSheetBtnClick[size];
        }
    };
}
