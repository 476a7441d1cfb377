/*
 * Wraps the outcome of copying worksheet rows: Gson fills one WorkSheetRecordHistoryEntity from
 * the JSON key successCount, and the object crosses components as a Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CopyRowResult implements Parcelable {

    @SerializedName(value = "successCount")
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public CopyRowResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested entity is written with its class name and read back with that class's loader
        // so it can be rebuilt; a null entity parcels and returns as null.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    protected CopyRowResult(Parcel in) {
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Creator<CopyRowResult> CREATOR = new Creator<CopyRowResult>() {
        @Override
        public CopyRowResult createFromParcel(Parcel source) {
            return new CopyRowResult(source);
        }

        @Override
        public CopyRowResult[] newArray(int size) {
            return new CopyRowResult[size];
        }
    };
}
