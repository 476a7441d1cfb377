/*
 * Describes removing a relevance row from a control, as a Parcelable: the control, the removed
 * row's position and id, the owning row id, and a flag for updating the original value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventDeleteRelevanceRow implements Parcelable {

    public WorksheetTemplateControl mControl;

    public int mDeletePostion;

    public String mDeleteRowId;

    public String mRowId;

    public boolean mUpdateOriValue;

    public EventDeleteRelevanceRow(WorksheetTemplateControl control, int deletePostion, String rowId,String deleteRowId, boolean updateOriValue) {
        mControl = control;
        mDeletePostion = deletePostion;
        mRowId = rowId;
        mDeleteRowId = deleteRowId;
        mUpdateOriValue = updateOriValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is delete row id, row id, control, position, flag. The Parcel
        // constructor must read in that same order, since the two leading strings cannot be told
        // apart.
        dest.writeString(this.mDeleteRowId);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mControl, flags);
        dest.writeInt(this.mDeletePostion);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.mUpdateOriValue ? (byte) 1 : (byte) 0);
    }

    protected EventDeleteRelevanceRow(Parcel in) {
        this.mDeleteRowId = in.readString();
        this.mRowId = in.readString();
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mDeletePostion = in.readInt();
        this.mUpdateOriValue = in.readByte() != 0;
    }

    public static final Creator<EventDeleteRelevanceRow> CREATOR = new Creator<EventDeleteRelevanceRow>() {
        @Override
        public EventDeleteRelevanceRow createFromParcel(Parcel source) {
            return new EventDeleteRelevanceRow(source);
        }

        @Override
        public EventDeleteRelevanceRow[] newArray(int size) {
            return new EventDeleteRelevanceRow[size];
        }
    };
}
