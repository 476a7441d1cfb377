/*
 * Pairs a worksheet detail with one saved filter definition and passes both through a Parcel,
 * nesting each with writeParcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetDetailAndFilter implements Parcelable {
    public WorkSheetDetail workSheetDetail;
    public WorkSheetFilterItemData filterItemData;


    /**
     * Both parts are stored as the given references, with no copy and no null check.
     */
    public WorkSheetDetailAndFilter(WorkSheetDetail workSheetDetail, WorkSheetFilterItemData filterItemData) {
        this.workSheetDetail = workSheetDetail;
        this.filterItemData = filterItemData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.workSheetDetail, flags);
        dest.writeParcelable(this.filterItemData, flags);
    }

    /**
     * Refills this instance from a Parcel in the order writeToParcel used: detail first, then
     * filter data. Swapping the reads would hand each readParcelable the other's bytes.
     */
    public void readFromParcel(Parcel source) {
        this.workSheetDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.filterItemData = source.readParcelable(WorkSheetFilterItemData.class.getClassLoader());
    }

    protected WorkSheetDetailAndFilter(Parcel in) {
        // Each readParcelable gets the class loader of the expected type, so the nested class
        // recorded by writeParcelable can be found.
        this.workSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.filterItemData = in.readParcelable(WorkSheetFilterItemData.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkSheetDetailAndFilter> CREATOR = new Parcelable.Creator<WorkSheetDetailAndFilter>() {
        @Override
        public WorkSheetDetailAndFilter createFromParcel(Parcel source) {
            return new WorkSheetDetailAndFilter(source);
        }

        @Override
        public WorkSheetDetailAndFilter[] newArray(int size) {
            return new WorkSheetDetailAndFilter[size];
        }
    };
}
