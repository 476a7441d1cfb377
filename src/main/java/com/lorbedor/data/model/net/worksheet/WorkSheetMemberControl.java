/*
 * Holds a linked control's name, id and value as three strings and carries them across a Parcel in
 * that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberControl implements Parcelable {
    // 联动项目名称
    public String controlName;
    // 联动项目Id
    public String controlId;
    // 联动项目值
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads controlName, controlId and value back in exactly this
        // order. All three are strings, so a mismatch would not fail; it would silently swap
        // values.
        dest.writeString(this.controlName);
        dest.writeString(this.controlId);
        dest.writeString(this.value);
    }

    /**
     * Leaves all three fields null until they are assigned.
     */
    public WorkSheetMemberControl() {
    }

    protected WorkSheetMemberControl(Parcel in) {
        this.controlName = in.readString();
        this.controlId = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetMemberControl> CREATOR = new Parcelable.Creator<WorkSheetMemberControl>() {
        @Override
        public WorkSheetMemberControl createFromParcel(Parcel source) {
            return new WorkSheetMemberControl(source);
        }

        @Override
        public WorkSheetMemberControl[] newArray(int size) {
            return new WorkSheetMemberControl[size];
        }
    };
}
