/*
 * Pairs a WorkSheetDetail with a WorkSheetRecordHistoryEntity so both can travel together as one
 * Parcelable, each nested through writeParcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetDetailAndEntities implements Parcelable {
    public WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;


    /**
     * This is the only public way to build one. There is no no-argument constructor, so both parts
     * are supplied up front, and either may be null.
     */
    public WorkSheetDetailAndEntities(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, so readParcelable
        // below needs a class loader that can find that class. A null field is written and read
        // back as null.
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    protected WorkSheetDetailAndEntities(Parcel in) {
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkSheetDetailAndEntities> CREATOR = new Parcelable.Creator<WorkSheetDetailAndEntities>() {
        @Override
        public WorkSheetDetailAndEntities createFromParcel(Parcel source) {
            return new WorkSheetDetailAndEntities(source);
        }

        @Override
        public WorkSheetDetailAndEntities[] newArray(int size) {
            return new WorkSheetDetailAndEntities[size];
        }
    };
}
