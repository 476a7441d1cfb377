/*
 * Holds a component parameter's value as a type string and a data string, parceled in that order.
 * Two source-only annotations group the string names available for user and app parameters, such
 * as the worksheet, view and record ids; the annotations are discarded after compiling, leaving
 * only their string constants.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomComponentParamValue implements Parcelable {

    @SerializedName("type")
    public String mType;

    @SerializedName("data")
    public String mData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mData);
    }

    public CustomComponentParamValue() {
    }

    /**
     * Reads type before data, the order writeToParcel wrote them.
     */
    protected CustomComponentParamValue(Parcel in) {
        this.mType = in.readString();
        this.mData = in.readString();
    }

    public static final Creator<CustomComponentParamValue> CREATOR = new Creator<CustomComponentParamValue>() {
        @Override
        public CustomComponentParamValue createFromParcel(Parcel source) {
            return new CustomComponentParamValue(source);
        }

        @Override
        public CustomComponentParamValue[] newArray(int size) {
            return new CustomComponentParamValue[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomComponentUrlUserParam {
        String userId = "userId";
        String phone = "phone";
        String email = "email";
    }

    /**
     * Each constant's text equals its own name, so the constant name and the key it stands for
     * read the same.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomComponentUrlAppParam {
        String appId = "appId";           //应用id
        String worksheetId = "worksheetId";  //工作表id
        String groupId = "groupId";    //分组id
        String viewId = "viewId";     //视图id
        String itemId = "itemId";
        String ua = "ua"; // 客户端类型
        String recordId = "recordId";    //记录id
        String projectId = "projectId"; // 组织id
        String timestamp = "timestamp"; // 时间戳
    }
}
