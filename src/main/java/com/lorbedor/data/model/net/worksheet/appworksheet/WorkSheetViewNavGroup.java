/*
 * Describes a navigation grouping for a worksheet view: which control it groups by, whether the
 * order is ascending, the view it belongs to, and a filter type. Gson fills it from JSON, and
 * Parcelable support copies it through a parcel as controlId, isAsc, viewId, then filterType.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewNavGroup implements Parcelable {
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("isAsc")
    public boolean isAsc;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("filterType")
    public int filterType;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        // The boolean goes out as byte 1 or 0; both readers turn any nonzero byte back into true.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewId);
        dest.writeInt(this.filterType);
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses; a change to one order
     * must be made in all three places.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.isAsc = source.readByte() != 0;
        this.viewId = source.readString();
        this.filterType = source.readInt();
    }

    public WorkSheetViewNavGroup() {
    }

    /**
     * CREATOR builds instances from a parcel through this constructor.
     */
    protected WorkSheetViewNavGroup(Parcel in) {
        this.controlId = in.readString();
        this.isAsc = in.readByte() != 0;
        this.viewId = in.readString();
        this.filterType = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetViewNavGroup> CREATOR = new Parcelable.Creator<WorkSheetViewNavGroup>() {
        @Override
        public WorkSheetViewNavGroup createFromParcel(Parcel source) {
            return new WorkSheetViewNavGroup(source);
        }

        @Override
        public WorkSheetViewNavGroup[] newArray(int size) {
            return new WorkSheetViewNavGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
