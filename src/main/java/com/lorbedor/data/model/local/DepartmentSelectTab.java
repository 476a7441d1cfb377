/*
 * A department name and id pair that can be passed in a Parcel, plus a needDelete flag for
 * callers.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentSelectTab implements Parcelable {
    public String departmentName;
    public String departmentId;
    /**
     * Not written to or read from the parcel, so a copy built from a Parcel always has it false.
     */
    public boolean needDelete;

    public DepartmentSelectTab(String departmentName, String departmentId) {
        this.departmentName = departmentName;
        this.departmentId = departmentId;
    }

    public static final Parcelable.Creator<DepartmentSelectTab> CREATOR = new Parcelable.Creator<DepartmentSelectTab>() {
        public DepartmentSelectTab createFromParcel(Parcel source) {
            return new DepartmentSelectTab(source);
        }

        public DepartmentSelectTab[] newArray(int size) {
            return new DepartmentSelectTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
    }

    /**
     * Overwrites this instance's two fields in the same order writeToParcel wrote them, name
     * first.
     */
    public void readFromParcel(Parcel source) {
        this.departmentName = source.readString();
        this.departmentId = source.readString();
    }

    protected DepartmentSelectTab(Parcel in) {
        this.departmentName = in.readString();
        this.departmentId = in.readString();
    }
}
