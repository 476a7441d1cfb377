/*
 * Carries an app id, a worksheet id and a WorkSheetView as one event payload that can also cross a
 * Parcel. writeToParcel writes app id, worksheet id, then the view, and the Parcel constructor
 * reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventUpdateWorksheetView implements Parcelable {

    public String mAppId;
    public String mWorkSheetId;
    public WorkSheetView mWorkSheetView;

    public EventUpdateWorksheetView(String appId, String workSheetId, WorkSheetView workSheetView) {
        this.mAppId = appId;
        this.mWorkSheetId = workSheetId;
        this.mWorkSheetView = workSheetView;
    }

    protected EventUpdateWorksheetView(Parcel in) {
        mAppId = in.readString();
        mWorkSheetId = in.readString();
        // The view is a nested Parcelable, rebuilt with its own class loader; null round-trips as
        // null.
        mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppId);
        dest.writeString(mWorkSheetId);
        dest.writeParcelable(mWorkSheetView, flags);
    }

    public static final Creator<EventUpdateWorksheetView> CREATOR = new Creator<EventUpdateWorksheetView>() {
        @Override
        public EventUpdateWorksheetView createFromParcel(Parcel in) {
            return new EventUpdateWorksheetView(in);
        }

        @Override
        public EventUpdateWorksheetView[] newArray(int size) {
            return new EventUpdateWorksheetView[size];
        }
    };

    /**
     * Leaves all three fields null for callers that assign them directly.
     */
    public EventUpdateWorksheetView() {

    }

}
