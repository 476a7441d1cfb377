/*
 * Carries a list of relevance row data together with the template control the rows belong to, but
 * only the list goes through a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventAddRelevanceRow implements Parcelable {
    public ArrayList<WorkSheetRelevanceRowData> mAddList;
    public WorksheetTemplateControl mControl;

    public EventAddRelevanceRow(WorksheetTemplateControl control, ArrayList<WorkSheetRelevanceRowData> addList) {
        mControl = control;
        mAddList = addList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only mAddList is written, so an instance rebuilt by the Parcel constructor has mControl
        // null. A null list is written as a length of -1 and reads back as null.
        dest.writeTypedList(this.mAddList);
    }

    protected EventAddRelevanceRow(Parcel in) {
        // Each element is rebuilt through WorkSheetRelevanceRowData.CREATOR, because no class
        // names are stored in the stream. Every element therefore comes back as that type.
        this.mAddList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
    }

    public static final Parcelable.Creator<EventAddRelevanceRow> CREATOR = new Parcelable.Creator<EventAddRelevanceRow>() {
        @Override
        public EventAddRelevanceRow createFromParcel(Parcel source) {
            return new EventAddRelevanceRow(source);
        }

        @Override
        public EventAddRelevanceRow[] newArray(int size) {
            return new EventAddRelevanceRow[size];
        }
    };
}
