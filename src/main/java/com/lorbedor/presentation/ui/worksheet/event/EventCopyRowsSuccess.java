/*
 * Bundles the outcome of copying rows as a Parcelable: the sheet id, a row id, a list entity and a
 * history entity. Fields go into the Parcel in the order history entity, sheet id, row id, list
 * entity, and the Parcel constructor reads them back in exactly that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class EventCopyRowsSuccess implements Parcelable {
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public String worksheetId;
    public String rowId;
    public WorksheetRecordListEntity mEntity;

    public EventCopyRowsSuccess(String sheetId,String rowId,WorksheetRecordListEntity listEntity,WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity) {
        this.worksheetId = sheetId;
        this.rowId = rowId;
        this.mEntity = listEntity;
        this.mWorkSheetRecordHistoryEntity = mWorkSheetRecordHistoryEntity;
    }

    /**
     * This still implements Parcelable.writeToParcel without the annotation. If you reorder
     * anything here, make the same change in the Parcel constructor, or every field after the
     * change is misread.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeParcelable(this.mEntity, flags);
    }

    protected EventCopyRowsSuccess(Parcel in) {
        // The cast fits readParcelable's result to the field type. Each nested entity is rebuilt
        // with its own class loader, and a null entity comes back null.
        this.mWorkSheetRecordHistoryEntity = (WorkSheetRecordHistoryEntity) in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.mEntity = (WorksheetRecordListEntity) in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
    }

    public static final Creator<EventCopyRowsSuccess> CREATOR = new Creator<EventCopyRowsSuccess>() {
        @Override
        public EventCopyRowsSuccess createFromParcel(Parcel source) {
            return new EventCopyRowsSuccess(source);
        }

        @Override
        public EventCopyRowsSuccess[] newArray(int size) {
            return new EventCopyRowsSuccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
