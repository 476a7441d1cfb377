/*
 * Holds one view's permission flags, read from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order:
 * view id, the three flags, then the type number.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermission implements Parcelable {
    @SerializedName("viewId") public String viewId;
    @SerializedName("canRead") public boolean canRead;
    @SerializedName("canEdit") public boolean canEdit;
    @SerializedName("canRemove") public boolean canRemove;
    @SerializedName("type") public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        // Each flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.canRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemove ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public WorkSheetViewPermission() {
    }

    /**
     * Reads in exactly the write order; swapping two reads would shift the later fields, for
     * example canEdit would get canRead's byte.
     */
    protected WorkSheetViewPermission(Parcel in) {
        this.viewId = in.readString();
        this.canRead = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canRemove = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetViewPermission> CREATOR = new Parcelable.Creator<WorkSheetViewPermission>() {
        @Override
        public WorkSheetViewPermission createFromParcel(Parcel source) {
            return new WorkSheetViewPermission(source);
        }

        @Override
        public WorkSheetViewPermission[] newArray(int size) {
            return new WorkSheetViewPermission[size];
        }
    };
}
