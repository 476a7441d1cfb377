/*
 * Bundles an app id, a worksheet id and a worksheet view into one parcelable event. The two
 * strings go into the parcel first and the view last, and the Parcel constructor reads them in
 * that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventAddWorksheetViewSuccess implements Parcelable {

    public String mAppId;
    public String mWorkSheetId;
    public WorkSheetView mWorkSheetView;

    public EventAddWorksheetViewSuccess(String appId, String workSheetId, WorkSheetView worksheetView) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mWorkSheetView = worksheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        // The view is written with its class name, so reading needs WorkSheetView's class loader.
        // A null view is written as null and read back as null.
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    /**
     * Leaves all three fields null.
     */
    public EventAddWorksheetViewSuccess() {
    }

    protected EventAddWorksheetViewSuccess(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventAddWorksheetViewSuccess> CREATOR = new Parcelable.Creator<EventAddWorksheetViewSuccess>() {
        @Override
        public EventAddWorksheetViewSuccess createFromParcel(Parcel source) {
            return new EventAddWorksheetViewSuccess(source);
        }

        @Override
        public EventAddWorksheetViewSuccess[] newArray(int size) {
            return new EventAddWorksheetViewSuccess[size];
        }
    };
}
