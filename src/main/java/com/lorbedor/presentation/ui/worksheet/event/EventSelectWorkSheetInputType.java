/*
 * Wraps one WorksheetTemplateControl so it can pass through an Android Parcel as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetInputType implements Parcelable {
    public WorksheetTemplateControl mControl;

    public EventSelectWorkSheetInputType(WorksheetTemplateControl control) {
        mControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the control's class name before its data, so the reader can find
        // the right CREATOR; a null control is written as null and reads back as null.
        dest.writeParcelable(this.mControl, flags);
    }

    protected EventSelectWorkSheetInputType(Parcel in) {
        // The class loader of WorksheetTemplateControl is used to resolve the class name stored by
        // writeParcelable.
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectWorkSheetInputType> CREATOR = new Parcelable.Creator<EventSelectWorkSheetInputType>() {
        @Override
        public EventSelectWorkSheetInputType createFromParcel(Parcel source) {
            return new EventSelectWorkSheetInputType(source);
        }

        @Override
        public EventSelectWorkSheetInputType[] newArray(int size) {
            return new EventSelectWorkSheetInputType[size];
        }
    };
}
