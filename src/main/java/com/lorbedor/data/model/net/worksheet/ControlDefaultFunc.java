/*
 * Holds a default-value expression with a numeric status and a type string, filled by Gson, for
 * example by ActionItems.getDefaultFunc from an action item's value JSON.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Has no readFromParcel, unlike the neighbouring models, so a parcel can only become a new
 * instance through CREATOR.
 */
public class ControlDefaultFunc implements Parcelable {
    public static final Creator<ControlDefaultFunc> CREATOR = new Creator<ControlDefaultFunc>() {
        @Override
        public ControlDefaultFunc createFromParcel(Parcel in) {
            return new ControlDefaultFunc(in);
        }

        @Override
        public ControlDefaultFunc[] newArray(int size) {
            return new ControlDefaultFunc[size];
        }
    };
    @SerializedName("expression")
    public String expression;

    @SerializedName("status")
    public int status;

    @SerializedName("type")
    public String type;

    public ControlDefaultFunc() {
    }

    /**
     * Reads expression and then status, the two values that writeToParcel writes, in that order.
     */
    protected ControlDefaultFunc(Parcel in) {
        expression = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expression);
        dest.writeInt(status);
    }
}
