/*
 * Carries one worksheet view as a parcelable event.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventChangeCardShowFiled implements Parcelable {
    public WorkSheetView mWorkSheetView;

    public EventChangeCardShowFiled(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The view is written with its class name, so reading passes WorkSheetView's class loader
        // to find its CREATOR. A null view comes back as null.
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    protected EventChangeCardShowFiled(Parcel in) {
        // Reads the single field that writeToParcel wrote. Any field added later must be read at
        // the position where it was written.
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventChangeCardShowFiled> CREATOR = new Parcelable.Creator<EventChangeCardShowFiled>() {
        @Override
        public EventChangeCardShowFiled createFromParcel(Parcel source) {
            return new EventChangeCardShowFiled(source);
        }

        @Override
        public EventChangeCardShowFiled[] newArray(int size) {
            return new EventChangeCardShowFiled[size];
        }
    };
}
