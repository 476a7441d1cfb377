/*
 * Carries an OCR call's response, parsed by Gson and passed as a Parcelable: the code, an error
 * message, the list of per-control result items, and batch row data kept as string maps.
 * writeToParcel, the Parcel constructor and readFromParcel all handle code, errorMsg, the result
 * list and the row maps in that order, which differs from declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkSheetOcrOutData implements Parcelable {

    @SerializedName("errorMsg")
    public String errorMsg;

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public ArrayList<WorkSheetOcrBackData> mOcrBackData;


    /**
     * Starts empty and is replaced by a fresh list on every unparcel, so references held to the
     * old list do not see the restored rows.
     */
    public List<HashMap<String,String>> batchRowDatas = new ArrayList<>();

    public WorkSheetOcrOutData() {
    }

    protected WorkSheetOcrOutData(Parcel in) {
        this.code = in.readInt();
        this.errorMsg = in.readString();
        this.mOcrBackData = in.createTypedArrayList(WorkSheetOcrBackData.CREATOR);
        this.batchRowDatas = new ArrayList<>();
        in.readList(batchRowDatas, HashMap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.errorMsg);
        dest.writeTypedList(this.mOcrBackData);
        dest.writeList(this.batchRowDatas);
    }

    /**
     * Refills this instance in place, using the same read sequence as the protected constructor.
     * readList appends to the list it is given, which is why a new list is created just before it.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.errorMsg = source.readString();
        this.mOcrBackData = source.createTypedArrayList(WorkSheetOcrBackData.CREATOR);
        this.batchRowDatas = new ArrayList<>();
        source.readList(batchRowDatas, HashMap.class.getClassLoader());
    }

    public static final Creator<WorkSheetOcrOutData> CREATOR = new Creator<WorkSheetOcrOutData>() {
        @Override
        public WorkSheetOcrOutData createFromParcel(Parcel source) {
            return new WorkSheetOcrOutData(source);
        }

        @Override
        public WorkSheetOcrOutData[] newArray(int size) {
            return new WorkSheetOcrOutData[size];
        }
    };
}
