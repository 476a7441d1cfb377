/*
 * Carries a single WorksheetTemplateControl, field mTemplateControl, through an Android Parcel by
 * nesting it as a Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetMemberCustom implements Parcelable {
    public WorksheetTemplateControl mTemplateControl;
    public EventSelectWorkSheetMemberCustom(WorksheetTemplateControl  templateControl) {
        mTemplateControl = templateControl;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested control's own writeToParcel, and stores the
        // control's class name ahead of its contents.
        dest.writeParcelable(this.mTemplateControl, flags);
    }

    protected EventSelectWorkSheetMemberCustom(Parcel in) {
        // Reads the nested control back with the WorksheetTemplateControl class loader; gets null
        // if null was written.
        this.mTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Creator<EventSelectWorkSheetMemberCustom> CREATOR = new Creator<EventSelectWorkSheetMemberCustom>() {
        @Override
        public EventSelectWorkSheetMemberCustom createFromParcel(Parcel source) {
            return new EventSelectWorkSheetMemberCustom(source);
        }

        @Override
        public EventSelectWorkSheetMemberCustom[] newArray(int size) {
            return new EventSelectWorkSheetMemberCustom[size];
        }
    };
}
