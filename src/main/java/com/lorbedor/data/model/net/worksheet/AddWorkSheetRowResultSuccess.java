/*
 * Result of adding or editing a worksheet row: Gson fills the success flag, the error code and
 * message, and the returned record under the data key. For Parcel transport, writeToParcel writes
 * error_code, error_msg, success and then the record, and the Parcel constructor reads them back
 * in that exact order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新增或修改工作表行返回的结果
 */
public class AddWorkSheetRowResultSuccess implements Parcelable {
    public AddWorkSheetRowResultSuccess() {
    }

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public WorkSheetRecordHistoryEntity mEntity;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("error_msg")
    public String error_msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.error_msg);
        // success is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mEntity, flags);
    }

    protected AddWorkSheetRowResultSuccess(Parcel in) {
        this.error_code = in.readInt();
        this.error_msg = in.readString();
        this.success = in.readByte() != 0;
        // readParcelable needs a class loader that can find WorkSheetRecordHistoryEntity; a null
        // record written by writeParcelable reads back as null.
        this.mEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Creator<AddWorkSheetRowResultSuccess> CREATOR = new Creator<AddWorkSheetRowResultSuccess>() {
        @Override
        public AddWorkSheetRowResultSuccess createFromParcel(Parcel source) {
            return new AddWorkSheetRowResultSuccess(source);
        }

        @Override
        public AddWorkSheetRowResultSuccess[] newArray(int size) {
            return new AddWorkSheetRowResultSuccess[size];
        }
    };
}
