/*
 * Holds one OCR result item for a control, filled by Gson from JSON: its control id, the
 * recognised value, child rows as string maps, and a nested list of batch results with an index.
 * Parceling covers the control id, the value and the child maps, written and read in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkSheetOcrBackData implements Parcelable {

    @SerializedName("controlId")
    public String mControlId;

    @SerializedName("value")
    public String mValue;

    @SerializedName("childs")
    public ArrayList<HashMap<String,String>> mChilds;

    @SerializedName("data")
    public ArrayList<WorkSheetOcrBackData> mBatchValues = new ArrayList<>();

    @SerializedName("index")
    public int index;

    public WorkSheetOcrBackData() {

    }

    protected WorkSheetOcrBackData(Parcel in) {
        this.mControlId = in.readString();
        this.mValue = in.readString();
        this.mChilds = new ArrayList<>();
        // readList appends into the list it is given, so a fresh ArrayList is created first. Each
        // HashMap element is restored through the parcel's generic value handling.
        in.readList(mChilds, HashMap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mValue);
        dest.writeList(this.mChilds);
    }

    public static final Creator<WorkSheetOcrBackData> CREATOR = new Creator<WorkSheetOcrBackData>() {
        @Override
        public WorkSheetOcrBackData createFromParcel(Parcel source) {
            return new WorkSheetOcrBackData(source);
        }

        @Override
        public WorkSheetOcrBackData[] newArray(int size) {
            return new WorkSheetOcrBackData[size];
        }
    };
}
