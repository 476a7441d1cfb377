/*
 * Carries a list of worksheet template controls across an Android Parcel; the list is the only
 * field, written with writeTypedList and rebuilt through WorksheetTemplateControl.CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectTemplate  implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mDataList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDataList);
    }

    /**
     * Leaves mDataList null until a caller assigns it; writeTypedList records a null list, so the
     * parcel constructor gets null back rather than an empty list.
     */
    public EventSelectTemplate() {
    }

    protected EventSelectTemplate(Parcel in) {
        this.mDataList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Parcelable.Creator<EventSelectTemplate> CREATOR = new Parcelable.Creator<EventSelectTemplate>() {
        @Override
        public EventSelectTemplate createFromParcel(Parcel source) {
            return new EventSelectTemplate(source);
        }

        @Override
        public EventSelectTemplate[] newArray(int size) {
            return new EventSelectTemplate[size];
        }
    };
}
