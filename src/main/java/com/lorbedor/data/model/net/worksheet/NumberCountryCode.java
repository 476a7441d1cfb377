/*
 * Describes one country by its dial code, display name and iso2 code as Gson maps them from JSON,
 * and passes it through an Android Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NumberCountryCode implements Parcelable {
    /**
     * Stored as a String, so the dial code is kept as text rather than parsed into a number.
     */
    @SerializedName("dialCode")
    public String mCountryCode;
    @SerializedName("name")
    public String mCountryName;
    @SerializedName("iso2")
    public String mIso2;

    public NumberCountryCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCountryCode);
        dest.writeString(this.mCountryName);
        dest.writeString(this.mIso2);
    }

    protected NumberCountryCode(Parcel in) {
        this.mCountryCode = in.readString();
        this.mCountryName = in.readString();
        this.mIso2 = in.readString();
    }

    public static final Creator<NumberCountryCode> CREATOR = new Creator<NumberCountryCode>() {
        @Override
        public NumberCountryCode createFromParcel(Parcel source) {
            return new NumberCountryCode(source);
        }

        @Override
        public NumberCountryCode[] newArray(int size) {
            return new NumberCountryCode[size];
        }
    };
}
