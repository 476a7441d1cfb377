/*
 * Bundles a worksheet id, a row id, a view id and an int node type read from JSON, and carries
 * them through a Parcel as three strings followed by one int.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAndRowIdData implements Parcelable {

    @SerializedName("worksheetId")
    public String worksheetId;

    @SerializedName("rowId")
    public String rowId;

    @SerializedName("viewId")
    public String viewId;

    @SerializedName("flowNodeType")
    public int mFlowNodeType;

    public WorkSheetAndRowIdData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeString(this.viewId);
        dest.writeInt(this.mFlowNodeType);
    }

    /**
     * Refills an existing instance in the order writeToParcel writes, the same order the Parcel
     * constructor below uses; a change to field order must be made in all three places.
     */
    public void readFromParcel(Parcel source) {
        this.worksheetId = source.readString();
        this.rowId = source.readString();
        this.viewId = source.readString();
        this.mFlowNodeType = source.readInt();
    }

    protected WorkSheetAndRowIdData(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.viewId = in.readString();
        this.mFlowNodeType = in.readInt();
    }

    /**
     * createFromParcel builds a new instance through the constructor; it does not reuse
     * readFromParcel.
     */
    public static final Creator<WorkSheetAndRowIdData> CREATOR = new Creator<WorkSheetAndRowIdData>() {
        @Override
        public WorkSheetAndRowIdData createFromParcel(Parcel source) {
            return new WorkSheetAndRowIdData(source);
        }

        @Override
        public WorkSheetAndRowIdData[] newArray(int size) {
            return new WorkSheetAndRowIdData[size];
        }
    };
}
