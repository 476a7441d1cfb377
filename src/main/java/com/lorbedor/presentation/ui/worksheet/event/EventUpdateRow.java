/*
 * Bundles a row id and its list of template controls, plus an optional view id and a relevance
 * flag, for sending as an event or across a Parcel. The two-argument constructor leaves the view
 * id at "" and the flag false; the four-argument one sets both. writeToParcel writes flag, view
 * id, control list, row id, and the Parcel constructor reads them back in exactly that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventUpdateRow implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mControlArrayList;
    public String mRowId;
    public boolean isBtnUpdate;
    /**
     * Starts as "", so the short constructor never leaves this null.
     */
    public String mViewId = "";
    public boolean mChangeRelevanceRow;

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList) {
        this.mControlArrayList = controlArrayList;
        this.mRowId = rowId;
    }

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList, String mViewId, boolean changeRelevanceRow) {
        this.mControlArrayList = controlArrayList;
        this.mRowId = rowId;
        // A null view id becomes "", keeping the field non-null like its default.
        this.mViewId = mViewId == null ? "" : mViewId;
        this.mChangeRelevanceRow = changeRelevanceRow;
    }

    protected EventUpdateRow(Parcel in) {
        // The flag travels as one byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        mChangeRelevanceRow = in.readByte() != 0;
        mViewId = in.readString();
        // Each element is rebuilt with WorksheetTemplateControl.CREATOR; a list written as null by
        // writeTypedList reads back as null, not as an empty list.
        mControlArrayList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mRowId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mChangeRelevanceRow ? 1 : 0));
        dest.writeString(mViewId);
        dest.writeTypedList(mControlArrayList);
        dest.writeString(mRowId);
    }

    public static final Creator<EventUpdateRow> CREATOR = new Creator<EventUpdateRow>() {
        @Override
        public EventUpdateRow createFromParcel(Parcel in) {
            return new EventUpdateRow(in);
        }

        @Override
        public EventUpdateRow[] newArray(int size) {
            return new EventUpdateRow[size];
        }
    };

}
