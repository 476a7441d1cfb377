/*
 * Holds one filter condition for a worksheet record list: a control id, a data type code and the
 * selected values. Instances live in WorksheetRecordFilter's entry list, which renders them into
 * its filter string and parcels them with it. clone copies the values array, so the parent's deep
 * clone gets arrays it can change on its own.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class WorksheetRecordFilterEntity implements Parcelable, Cloneable {
    public String mControlId;
    public int mDataType;
    /**
     * addOrUpdateFilterControls only stores non-empty arrays here, but the no-arg constructor
     * leaves this null.
     */
    public String[] mValues;

    public WorksheetRecordFilterEntity(String controlId, int dataType, String[] values) {
        mControlId = controlId;
        mDataType = dataType;
        mValues = values;
    }

    public WorksheetRecordFilterEntity() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected WorksheetRecordFilterEntity(Parcel in) {
        mControlId = in.readString();
        mDataType = in.readInt();
        mValues = in.createStringArray();
    }

    @Override
    protected WorksheetRecordFilterEntity clone() {
        WorksheetRecordFilterEntity worksheetRecordFilterEntity = null;
        try {
            worksheetRecordFilterEntity = (WorksheetRecordFilterEntity) super.clone();
            worksheetRecordFilterEntity.mControlId = mControlId;
            worksheetRecordFilterEntity.mDataType = mDataType;
            // Copies element by element into a new array; the String elements themselves are
            // shared, and a null array stays null.
            if (mValues != null) {
                List<String> strs = Arrays.asList(mValues);
                worksheetRecordFilterEntity.mValues = new String[strs.size()];
                for (int i = 0; i < strs.size(); i++) {
                    worksheetRecordFilterEntity.mValues[i] = strs.get(i);
                }
            } else {
                worksheetRecordFilterEntity.mValues = null;
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return worksheetRecordFilterEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeInt(mDataType);
        dest.writeStringArray(mValues);
    }

    public static final Parcelable.Creator<WorksheetRecordFilterEntity> CREATOR = new Parcelable.Creator<WorksheetRecordFilterEntity>() {
        @Override
        public WorksheetRecordFilterEntity createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEntity(source);
        }

        @Override
        public WorksheetRecordFilterEntity[] newArray(int size) {
            return new WorksheetRecordFilterEntity[size];
        }
    };
}
