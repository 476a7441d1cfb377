/*
 * Holds one chart point from JSON: an x value, a number v and a rows string list, plus four
 * display fields that carry no JSON name. It is Parcelable, and ReportMap and
 * WorkSheetReportDetail parcel lists of it through CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/***
 * 图表数据
 */
public class ReportChartData implements Parcelable {
    @SerializedName("x")
    public String x;
    @SerializedName("v")
    public double v;
    @SerializedName("rows")
    public List<String> rows;
    public String mLabels;
    public boolean mNotLegend;
    public boolean isContrast;
    public String pieColor;

    public ReportChartData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.x);
        dest.writeDouble(this.v);
        dest.writeStringList(this.rows);
        dest.writeString(this.mLabels);
        dest.writeByte(this.mNotLegend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isContrast ? (byte) 1 : (byte) 0);
        dest.writeString(this.pieColor);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, and any nonzero byte becomes
     * true. A null rows list written by writeStringList comes back as null, not as an empty list.
     */
    protected ReportChartData(Parcel in) {
        this.x = in.readString();
        this.v = in.readDouble();
        this.rows = in.createStringArrayList();
        this.mLabels = in.readString();
        this.mNotLegend = in.readByte() != 0;
        this.isContrast = in.readByte() != 0;
        this.pieColor = in.readString();
    }

    public static final Creator<ReportChartData> CREATOR = new Creator<ReportChartData>() {
        @Override
        public ReportChartData createFromParcel(Parcel source) {
            return new ReportChartData(source);
        }

        @Override
        public ReportChartData[] newArray(int size) {
            return new ReportChartData[size];
        }
    };
}
