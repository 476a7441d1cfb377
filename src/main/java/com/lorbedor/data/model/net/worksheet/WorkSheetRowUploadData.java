/*
 * Holds a selected related record's sid and name, as used in a multi-select of related records. It
 * serialises to JSON under those two keys, and through a Parcel as two strings, sid first.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 工作表关联记录多选entity
 */
public class WorkSheetRowUploadData implements Parcelable {
    @SerializedName("sid")
    public String sid;
    @SerializedName("name")
    public String name;

    /**
     * Fills both fields directly. The no-arg constructor below leaves them null for Gson.
     */
    public WorkSheetRowUploadData(String sid, String name) {
        this.sid = sid;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.name);
    }

    public WorkSheetRowUploadData() {
    }

    /**
     * Reads sid before name, matching writeToParcel. Swapping either side would exchange the two
     * values.
     */
    protected WorkSheetRowUploadData(Parcel in) {
        this.sid = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRowUploadData> CREATOR = new Parcelable.Creator<WorkSheetRowUploadData>() {
        @Override
        public WorkSheetRowUploadData createFromParcel(Parcel source) {
            return new WorkSheetRowUploadData(source);
        }

        @Override
        public WorkSheetRowUploadData[] newArray(int size) {
            return new WorkSheetRowUploadData[size];
        }
    };
}
