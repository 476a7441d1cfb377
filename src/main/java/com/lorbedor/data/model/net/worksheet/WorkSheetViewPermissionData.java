/*
 * Pairs a view-level permission (JSON key "view") with a sheet-level one (key "sheet"), so both
 * arrive in one response object and travel together in one parcel. Each part is written as a
 * nested Parcelable and read back with its own class's loader.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermissionData implements Parcelable{
    @SerializedName("view") public WorkSheetViewPermission mViewPermission;
    @SerializedName("sheet") public WorkSheetPermission mWorkSheetPermission;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the content, which lets a null field come
        // back as null.
        dest.writeParcelable(this.mViewPermission, flags);
        dest.writeParcelable(this.mWorkSheetPermission, flags);
    }

    public WorkSheetViewPermissionData() {
    }

    protected WorkSheetViewPermissionData(Parcel in) {
        // The class loader lets the stored class name resolve to the right type when the parcel is
        // read.
        this.mViewPermission = in.readParcelable(WorkSheetViewPermission.class.getClassLoader());
        this.mWorkSheetPermission = in.readParcelable(WorkSheetPermission.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkSheetViewPermissionData> CREATOR = new Parcelable.Creator<WorkSheetViewPermissionData>() {
        @Override
        public WorkSheetViewPermissionData createFromParcel(Parcel source) {
            return new WorkSheetViewPermissionData(source);
        }

        @Override
        public WorkSheetViewPermissionData[] newArray(int size) {
            return new WorkSheetViewPermissionData[size];
        }
    };
}
