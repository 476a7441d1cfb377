/*
 * Describes where a default value comes from: a control id, an id under rcid, and a static value,
 * all strings that Gson fills and a Parcel carries.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefSource implements Parcelable {

    public DefSource() {
    }

    @SerializedName("cid")
    public String cid;

    //关联表控件
    @SerializedName("rcid")
    public String rcid;

    @SerializedName("staticValue")
    public String staticValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as cid, rcid, staticValue, and the Parcel constructor must read them
        // in the same order; null strings survive the trip as null.
        dest.writeString(this.cid);
        dest.writeString(this.rcid);
        dest.writeString(this.staticValue);
    }

    protected DefSource(Parcel in) {
        this.cid = in.readString();
        this.rcid = in.readString();
        this.staticValue = in.readString();
    }

    public static final Creator<DefSource> CREATOR = new Creator<DefSource>() {
        @Override
        public DefSource createFromParcel(Parcel source) {
            return new DefSource(source);
        }

        @Override
        public DefSource[] newArray(int size) {
            return new DefSource[size];
        }
    };
}
