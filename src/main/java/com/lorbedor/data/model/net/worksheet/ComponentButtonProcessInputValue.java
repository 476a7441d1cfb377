/*
 * Holds one Gson-mapped pair of a cid and a static value, and carries it between Android
 * components as a Parcel by writing and reading the two strings in the same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComponentButtonProcessInputValue implements Parcelable {
    public static final Creator<ComponentButtonProcessInputValue> CREATOR = new Creator<ComponentButtonProcessInputValue>() {
        @Override
        public ComponentButtonProcessInputValue createFromParcel(Parcel in) {
            return new ComponentButtonProcessInputValue(in);
        }

        @Override
        public ComponentButtonProcessInputValue[] newArray(int size) {
            return new ComponentButtonProcessInputValue[size];
        }
    };
    @SerializedName("cid")
    public String cid;
    @SerializedName("staticValue")
    public String staticValue;

    public ComponentButtonProcessInputValue() {
    }

    /**
     * Reads cid before staticValue, which is the order writeToParcel writes them; if either side
     * changed order, each value would land in the other field.
     */
    protected ComponentButtonProcessInputValue(Parcel in) {
        cid = in.readString();
        staticValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(staticValue);
    }

    /**
     * Refills an existing instance from the parcel's current position, using the same two-string
     * layout as the constructor.
     */
    public void readFromParcel(Parcel source) {
        cid = source.readString();
        staticValue = source.readString();
    }
}
