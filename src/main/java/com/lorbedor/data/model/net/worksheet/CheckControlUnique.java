/*
 * Parameters for checking that a field value is unique within a worksheet: worksheet, row and
 * control ids, the value to test and the control type. Gson maps each field to a JSON key of the
 * same name, and the Parcel form writes and reads the fields in declaration order, with
 * controlType last as an int.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 控件值唯一性校验参数
 */
public class CheckControlUnique implements Parcelable {

    public CheckControlUnique() {
    }

    /**
     * 工作表 ObjectId
     */
    @SerializedName("worksheetId")
    public String worksheetId;
    /**
     * 修改行 ObjectId
     */
    @SerializedName("rowId")
    public String rowId;
    /**
     * 字段ObjectId
     */
    @SerializedName("controlId")
    public String controlId;
    /**
     * 唯一性校验的值
     */
    @SerializedName("controlValue")
    public String controlValue;
    /**
     * 字段类型
     */
    @SerializedName("controlType")
    public int controlType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        // A null id or value is kept as null: writeString stores it and readString returns null on
        // the other side.
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.controlValue);
        dest.writeInt(this.controlType);
    }

    protected CheckControlUnique(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.controlValue = in.readString();
        this.controlType = in.readInt();
    }

    public static final Creator<CheckControlUnique> CREATOR = new Creator<CheckControlUnique>() {
        @Override
        public CheckControlUnique createFromParcel(Parcel source) {
            return new CheckControlUnique(source);
        }

        @Override
        public CheckControlUnique[] newArray(int size) {
            return new CheckControlUnique[size];
        }
    };
}
