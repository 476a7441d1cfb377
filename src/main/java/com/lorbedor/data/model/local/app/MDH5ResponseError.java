/*
 * Error part of a reply to a web page: a numeric code and a message. The class is Gson-mapped and
 * also Parcelable, with code written first and message second. The nested annotation lists the
 * known code values.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MDH5ResponseError implements Parcelable{
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes before the string; both read methods rely on that order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * Refills an existing instance in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.message = source.readString();
    }

    public MDH5ResponseError() {
    }

    protected MDH5ResponseError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Creator<MDH5ResponseError> CREATOR = new Creator<MDH5ResponseError>() {
        @Override
        public MDH5ResponseError createFromParcel(Parcel source) {
            return new MDH5ResponseError(source);
        }

        @Override
        public MDH5ResponseError[] newArray(int size) {
            return new MDH5ResponseError[size];
        }
    };

    /**
     * Source-retention int constants for the code field. They are not sequential: 1 to 4 are
     * specific errors and 99 is the catch-all.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDH5ResponseErrorCode {
        //未知错误
        int UNKNOWN = 99;
        //取消
        int CANCEL = 1;
        //设备不支持
        int DEVICE_ERROR = 4;
        //参数错误
        int PARAM_ERROR = 2;
        //app数据错误
        int APP_DATA_ERROR = 3;
    }
}
