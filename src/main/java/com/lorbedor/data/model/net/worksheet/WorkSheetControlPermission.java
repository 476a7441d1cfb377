/*
 * Holds a field id, its name and three boolean flags, notRead, notEdit and notAdd, parsed by Gson
 * and passed between components as a Parcelable. Flags absent from the JSON stay false, and the
 * parcel keeps them in a fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetControlPermission implements Parcelable {

    /**
     * The JSON key is "fieldId" but the Java field is controlId. Code reading this object uses
     * controlId, while the payload says fieldId.
     */
    @SerializedName("fieldId")
    public String controlId;
    @SerializedName("fieldName")
    public String fieldName;
    @SerializedName("notRead")
    public boolean notRead;
    @SerializedName("notEdit")
    public boolean notEdit;
    @SerializedName("notAdd")
    public boolean notAdd;

    public WorkSheetControlPermission() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.fieldName);
        // Each flag is stored as one byte, 1 for true and 0 for false. The constructor reads them
        // back in the same order: notRead, notEdit, notAdd.
        dest.writeByte(this.notRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notAdd ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetControlPermission(Parcel in) {
        this.controlId = in.readString();
        this.fieldName = in.readString();
        this.notRead = in.readByte() != 0;
        this.notEdit = in.readByte() != 0;
        this.notAdd = in.readByte() != 0;
    }

    public static final Creator<WorkSheetControlPermission> CREATOR = new Creator<WorkSheetControlPermission>() {
        @Override
        public WorkSheetControlPermission createFromParcel(Parcel source) {
            return new WorkSheetControlPermission(source);
        }

        @Override
        public WorkSheetControlPermission[] newArray(int size) {
            return new WorkSheetControlPermission[size];
        }
    };
}
