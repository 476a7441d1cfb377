/*
 * Carries a worksheet id and a view id as a Parcelable, and the Parcel form is just those two
 * strings.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 删除视图
 */

public class EventDeleteWorksheetView implements Parcelable {
    public String workSheetId;
    public String viewId;

    public EventDeleteWorksheetView(String worksheetId, String viewId) {
        this.workSheetId = worksheetId;
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so the Parcel constructor must read them in this same
        // worksheet-then-view order. Swapping one side would exchange the ids with no error, and
        // null ids pass through as null.
        dest.writeString(this.workSheetId);
        dest.writeString(this.viewId);
    }

    protected EventDeleteWorksheetView(Parcel in) {
        this.workSheetId = in.readString();
        this.viewId = in.readString();
    }

    public static final Creator<EventDeleteWorksheetView> CREATOR = new Creator<EventDeleteWorksheetView>() {
        @Override
        public EventDeleteWorksheetView createFromParcel(Parcel source) {
            return new EventDeleteWorksheetView(source);
        }

        @Override
        public EventDeleteWorksheetView[] newArray(int size) {
            return new EventDeleteWorksheetView[size];
        }
    };
}
