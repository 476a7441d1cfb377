/*
 * Describes one field that a row button writes back: the field id, how the field is presented (1
 * read, 2 edit, 3 must input, per Type), and a default-value source string. Gson fills it from
 * JSON, reading the key "defsource" into defSource. writeToParcel, readFromParcel and the Parcel
 * constructor all use the order controlId, type, defSource. WorkSheetRowBtn rebuilds its
 * writeControls list through this CREATOR.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetRowBtnWriteControl implements Parcelable {
    /**
     * These constants exist only in source; type is a plain int, and this class never checks it
     * against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Read = 1;
        int Edit = 2;
        int MustInput = 3;
    }

    // 字段id
    @SerializedName("controlId")
    public String controlId;
    // 类型：可读/可编辑/必填
    @SerializedName("type")
    public int type;
    // 字段赋值
    @SerializedName("defsource")
    public String defSource;

    public WorkSheetRowBtnWriteControl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeInt(this.type);
        dest.writeString(this.defSource);
    }

    /**
     * Refills an existing instance in the same order as the constructor; keep both in step with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.type = source.readInt();
        this.defSource = source.readString();
    }

    protected WorkSheetRowBtnWriteControl(Parcel in) {
        this.controlId = in.readString();
        this.type = in.readInt();
        this.defSource = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRowBtnWriteControl> CREATOR = new Parcelable.Creator<WorkSheetRowBtnWriteControl>() {
        @Override
        public WorkSheetRowBtnWriteControl createFromParcel(Parcel source) {
            return new WorkSheetRowBtnWriteControl(source);
        }

        @Override
        public WorkSheetRowBtnWriteControl[] newArray(int size) {
            return new WorkSheetRowBtnWriteControl[size];
        }
    };
}
