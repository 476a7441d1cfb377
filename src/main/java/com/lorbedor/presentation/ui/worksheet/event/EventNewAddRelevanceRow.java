/*
 * Bundles a control, a list of added row entities, a row id, a list of source value strings and
 * two flags, and flattens them to a Parcel so they can be rebuilt from it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventNewAddRelevanceRow implements Parcelable {
    public ArrayList<WorksheetRecordListEntity> mAddList;
    public String mRowId;
    public WorksheetTemplateControl mControl;
    /**
     * The empty list is only the initial value; the constructor and the Parcel constructor both
     * overwrite it, so it ends up null if a null list is passed.
     */
    public ArrayList<String> mSourceValues = new ArrayList<>();
    public boolean needUpdateOriValue;
    public boolean needUploadData;

    /**
     * Stores the arguments as given, so the lists are shared with the caller rather than copied.
     */
    public EventNewAddRelevanceRow(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> addList, String rowId, ArrayList<String> sourceValues, boolean needUpdate, boolean needUploadData) {
        mControl = control;
        mAddList = addList;
        mRowId = rowId;
        mSourceValues = sourceValues;
        needUpdateOriValue = needUpdate;
        this.needUploadData = needUploadData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as source values, row id, control, update flag and upload flag as bytes,
     * then added rows. The Parcel constructor must read them in the same order, or every later
     * field comes out shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mSourceValues);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mControl, flags);
        dest.writeByte(this.needUpdateOriValue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needUploadData ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mAddList);
    }

    protected EventNewAddRelevanceRow(Parcel in) {
        // createStringArrayList builds a fresh ArrayList, and returns null if a null list was
        // written.
        this.mSourceValues = in.createStringArrayList();
        this.mRowId = in.readString();
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // Booleans travel as bytes 1 or 0; any non-zero byte reads back as true.
        this.needUpdateOriValue = in.readByte() != 0;
        this.needUploadData = in.readByte() != 0;
        // Uses the entity's CREATOR, so WorksheetRecordListEntity must stay Parcelable with a
        // matching CREATOR.
        this.mAddList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
    }

    public static final Creator<EventNewAddRelevanceRow> CREATOR = new Creator<EventNewAddRelevanceRow>() {
        @Override
        public EventNewAddRelevanceRow createFromParcel(Parcel source) {
            return new EventNewAddRelevanceRow(source);
        }

        @Override
        public EventNewAddRelevanceRow[] newArray(int size) {
            return new EventNewAddRelevanceRow[size];
        }
    };
}
