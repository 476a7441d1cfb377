/*
 * Pairs a control id with a sort direction, where true means ascending. It is parcelled as a
 * string followed by one byte.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetSortBean implements Parcelable {

    public String controlId;
    public boolean isAsc;// true 升序   false 降序

    /**
     * Builds a sort on one control. The no-arg constructor leaves controlId null and isAsc false,
     * which means descending.
     */
    public WorkSheetSortBean(String controlId, boolean isAsc) {
        this.controlId = controlId;
        this.isAsc = isAsc;
    }

    public WorkSheetSortBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        // The direction is stored as 1 or 0 and read back as "non-zero means ascending".
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetSortBean(Parcel in) {
        this.controlId = in.readString();
        this.isAsc = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetSortBean> CREATOR = new Parcelable.Creator<WorkSheetSortBean>() {
        @Override
        public WorkSheetSortBean createFromParcel(Parcel source) {
            return new WorkSheetSortBean(source);
        }

        @Override
        public WorkSheetSortBean[] newArray(int size) {
            return new WorkSheetSortBean[size];
        }
    };
}
