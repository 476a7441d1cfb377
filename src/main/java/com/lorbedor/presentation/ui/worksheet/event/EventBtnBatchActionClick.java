/*
 * Carries a view id and a list of row buttons for a batch action, and moves both through a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

/**
 * 批量操作
 * */
public class EventBtnBatchActionClick implements Parcelable {

    /**
     * Stores the list reference as given, without copying it.
     */
    public EventBtnBatchActionClick(String viewId, ArrayList<WorkSheetRowBtn> list) {
        this.mViewId = viewId;
        this.mBtnList = list;
    }

    public String mViewId;
    public ArrayList<WorkSheetRowBtn> mBtnList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The button list is written before the view id, the reverse of the order the fields are
        // declared in. The Parcel constructor reads in this same order, so changing only one side
        // would misread the stream.
        dest.writeTypedList(this.mBtnList);
        dest.writeString(this.mViewId);
    }

    protected EventBtnBatchActionClick(Parcel in) {
        this.mBtnList = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
        this.mViewId = in.readString();
    }

    public static final Parcelable.Creator<EventBtnBatchActionClick> CREATOR = new Parcelable.Creator<EventBtnBatchActionClick>() {
        @Override
        public EventBtnBatchActionClick createFromParcel(Parcel source) {
            return new EventBtnBatchActionClick(source);
        }

        @Override
        public EventBtnBatchActionClick[] newArray(int size) {
            return new EventBtnBatchActionClick[size];
        }
    };
}
