/*
 * Groups a list of ReportChartData points under a key, with an int read from JSON "dot" into
 * mYDot. WorkSheetReportDetail holds lists of these as map and contrastMap.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/***
 * 图表数据
 */
public class ReportMap implements Parcelable {

    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public ArrayList<ReportChartData> value;
    @SerializedName("dot")
    public int mYDot;

    public ReportMap() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeTypedList stores each point without its class name, so the reader must use
        // ReportChartData.CREATOR, as the Parcel constructor does. A null list reads back as null.
        dest.writeTypedList(this.value);
        dest.writeInt(this.mYDot);
    }

    protected ReportMap(Parcel in) {
        this.key = in.readString();
        this.value = in.createTypedArrayList(ReportChartData.CREATOR);
        this.mYDot = in.readInt();
    }

    public static final Creator<ReportMap> CREATOR = new Creator<ReportMap>() {
        @Override
        public ReportMap createFromParcel(Parcel source) {
            return new ReportMap(source);
        }

        @Override
        public ReportMap[] newArray(int size) {
            return new ReportMap[size];
        }
    };
}
