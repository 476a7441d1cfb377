/*
 * Reports a copied view as a Parcelable: the worksheet id, the new WorkSheetView and the id of the
 * view it came from.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventCopyViewSuccess implements Parcelable {

    public WorkSheetView workSheetView;
    public String mOriViewId;//原视图id
    public String workSheetId;

    public EventCopyViewSuccess(String workSheetId,WorkSheetView workSheetView,String oriViewId) {
        this.workSheetId = workSheetId;
        this.workSheetView = workSheetView;
        this.mOriViewId = oriViewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ids are written before the view, and the Parcel constructor reads them in that
        // order. Swapping mOriViewId and workSheetId on one side only would quietly exchange their
        // values, because both are strings.
        dest.writeString(this.mOriViewId);
        dest.writeString(this.workSheetId);
        dest.writeParcelable(this.workSheetView, flags);
    }

    protected EventCopyViewSuccess(Parcel in) {
        this.mOriViewId = in.readString();
        this.workSheetId = in.readString();
        this.workSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventCopyViewSuccess> CREATOR = new Creator<EventCopyViewSuccess>() {
        @Override
        public EventCopyViewSuccess createFromParcel(Parcel source) {
            return new EventCopyViewSuccess(source);
        }

        @Override
        public EventCopyViewSuccess[] newArray(int size) {
            return new EventCopyViewSuccess[size];
        }
    };
}
