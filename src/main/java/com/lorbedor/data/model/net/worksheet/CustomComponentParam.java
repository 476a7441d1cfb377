/*
 * One key and value pair for a custom page component, filled by Gson and parceled as the key
 * string followed by a nested CustomComponentParamValue.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomComponentParam implements Parcelable {

    @SerializedName("key")
    public String mKey;

    @SerializedName("value")
    public CustomComponentParamValue mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeParcelable(this.mValue, flags);
    }

    public CustomComponentParam() {
    }

    /**
     * Reads key then value, matching writeToParcel; the value's own class loader lets the nested
     * Parcelable be rebuilt, and a null value stays null.
     */
    protected CustomComponentParam(Parcel in) {
        this.mKey = in.readString();
        this.mValue = in.readParcelable(CustomComponentParamValue.class.getClassLoader());
    }

    public static final Creator<CustomComponentParam> CREATOR = new Creator<CustomComponentParam>() {
        @Override
        public CustomComponentParam createFromParcel(Parcel source) {
            return new CustomComponentParam(source);
        }

        @Override
        public CustomComponentParam[] newArray(int size) {
            return new CustomComponentParam[size];
        }
    };
}
