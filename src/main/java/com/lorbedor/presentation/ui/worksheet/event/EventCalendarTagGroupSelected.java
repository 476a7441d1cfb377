/*
 * Couples a worksheet view with a calendar time config and carries them as one parcelable event.
 * The view is written first and the config second. The Parcel constructor and readFromParcel both
 * read them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventCalendarTagGroupSelected implements Parcelable {

    public WorkSheetView mWorkSheetView;
    public WorkSheetCalendarViewTimeConfig mConfig;

    public EventCalendarTagGroupSelected(WorkSheetView workSheetView, WorkSheetCalendarViewTimeConfig config) {
        mWorkSheetView = workSheetView;
        mConfig = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, so either field may be
        // null and is read back as null.
        dest.writeParcelable(this.mWorkSheetView, flags);
        dest.writeParcelable(this.mConfig, flags);
    }

    /**
     * Overwrites both fields of an existing instance from a parcel. The Creator does not use it;
     * it builds new instances through the protected constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mWorkSheetView = source.readParcelable(WorkSheetView.class.getClassLoader());
        this.mConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
    }

    /**
     * Each read passes the field type's class loader so that the class name stored by
     * writeParcelable can be resolved.
     */
    protected EventCalendarTagGroupSelected(Parcel in) {
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
        this.mConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventCalendarTagGroupSelected> CREATOR = new Parcelable.Creator<EventCalendarTagGroupSelected>() {
        @Override
        public EventCalendarTagGroupSelected createFromParcel(Parcel source) {
            return new EventCalendarTagGroupSelected(source);
        }

        @Override
        public EventCalendarTagGroupSelected[] newArray(int size) {
            return new EventCalendarTagGroupSelected[size];
        }
    };
}
