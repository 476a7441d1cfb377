/*
 * Bundles a batch id with a worksheet detail so both can be passed together as one Parcelable. It
 * is written and read as a string followed by a nested Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetSunRowBatchHandleData implements Parcelable {
    public String batchId;
    public WorkSheetDetail mWorkSheetDetail;

    /**
     * This is the only public constructor, so callers must supply both values, though either may
     * be null.
     */
    public WorkSheetSunRowBatchHandleData(String batchId, WorkSheetDetail workSheetDetail) {
        this.batchId = batchId;
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        // A null detail is written as a null parcelable and comes back null. The detail is read
        // with WorkSheetDetail's class loader.
        dest.writeParcelable(this.mWorkSheetDetail, flags);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. It lets an object already
     * held be updated instead of being replaced.
     */
    public void readFromParcel(Parcel source) {
        this.batchId = source.readString();
        this.mWorkSheetDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
    }

    protected WorkSheetSunRowBatchHandleData(Parcel in) {
        this.batchId = in.readString();
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
    }

    public static final Creator<WorkSheetSunRowBatchHandleData> CREATOR = new Creator<WorkSheetSunRowBatchHandleData>() {
        @Override
        public WorkSheetSunRowBatchHandleData createFromParcel(Parcel source) {
            return new WorkSheetSunRowBatchHandleData(source);
        }

        @Override
        public WorkSheetSunRowBatchHandleData[] newArray(int size) {
            return new WorkSheetSunRowBatchHandleData[size];
        }
    };
}
