/*
 * Pairs a permission name with a selected flag so it can be toggled as a choice and passed between
 * Android components. The boolean travels as one byte, 1 for true and 0 for false. The Parcel
 * constructor reads the name and then that byte, the same order writeToParcel uses.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberPermission implements Parcelable {
    public String name;
    public boolean isSelected;

    public WorkSheetMemberPermission() {
    }

    protected WorkSheetMemberPermission(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetMemberPermission> CREATOR = new Creator<WorkSheetMemberPermission>() {
        @Override
        public WorkSheetMemberPermission createFromParcel(Parcel source) {
            return new WorkSheetMemberPermission(source);
        }

        @Override
        public WorkSheetMemberPermission[] newArray(int size) {
            return new WorkSheetMemberPermission[size];
        }
    };
}
