/*
 * Holds an app id, an adjustScreen flag and a description under JSON keys of the same names,
 * parcelled in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomPageData implements Parcelable {

    @SerializedName(value = "appId")
    public String appId;
    @SerializedName(value = "adjustScreen")
    public boolean adjustScreen;
    @SerializedName(value = "desc")
    public String desc;

    /**
     * The flag is written as one byte, 1 or 0, between the two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
    }

    public UpdateCustomPageData() {
    }

    /**
     * Used by CREATOR; reads appId, then the flag byte with any non-zero value as true, then desc;
     * there is no readFromParcel, so only new instances come from a Parcel.
     */
    protected UpdateCustomPageData(Parcel in) {
        this.appId = in.readString();
        this.adjustScreen = in.readByte() != 0;
        this.desc = in.readString();
    }

    public static final Creator<UpdateCustomPageData> CREATOR = new Creator<UpdateCustomPageData>() {
        @Override
        public UpdateCustomPageData createFromParcel(Parcel source) {
            return new UpdateCustomPageData(source);
        }

        @Override
        public UpdateCustomPageData[] newArray(int size) {
            return new UpdateCustomPageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
