/*
 * Holds an id and value string pair that Gson maps from the JSON keys id and value, and passes it
 * between Android components as a Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FormulaIdValue implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("value")
    public String mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mValue);
    }

    public FormulaIdValue() {
    }

    protected FormulaIdValue(Parcel in) {
        this.mId = in.readString();
        this.mValue = in.readString();
    }

    public static final Creator<FormulaIdValue> CREATOR = new Creator<FormulaIdValue>() {
        @Override
        public FormulaIdValue createFromParcel(Parcel source) {
            return new FormulaIdValue(source);
        }

        @Override
        public FormulaIdValue[] newArray(int size) {
            return new FormulaIdValue[size];
        }
    };
}
