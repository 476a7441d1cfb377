/*
 * Pairs a control id with its value as two strings, named controlId and value in JSON, and passes
 * the pair through an Android Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProcessWorkSheetControl implements Parcelable {
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("value")
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.value);
    }

    /**
     * Overwrites both fields of an existing instance from a parcel, reading null back for any
     * string that was written as null.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.value = source.readString();
    }

    public ProcessWorkSheetControl() {
    }

    protected ProcessWorkSheetControl(Parcel in) {
        this.controlId = in.readString();
        this.value = in.readString();
    }

    public static final Creator<ProcessWorkSheetControl> CREATOR = new Creator<ProcessWorkSheetControl>() {
        @Override
        public ProcessWorkSheetControl createFromParcel(Parcel source) {
            return new ProcessWorkSheetControl(source);
        }

        @Override
        public ProcessWorkSheetControl[] newArray(int size) {
            return new ProcessWorkSheetControl[size];
        }
    };
}
