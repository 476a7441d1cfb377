/*
 * Holds the loaded data of one report. That covers the series in map and contrastMap, a single
 * number with its contrast value, aggregations, y-axis entries, axis names, range and grouping
 * settings, display setup and style. WorkSheetReport keeps one as mWorkSheetReportDetail. It can
 * be rebuilt from a Parcel through CREATOR and the Parcel constructor, or by readFromParcel on an
 * existing instance, and both read the sequence writeToParcel writes. The isShow helpers read
 * flags from displaySetup, and isH5TypeShow separates number cards from other types.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetReportDetail implements Parcelable {
    @SerializedName("contrastMap")
    public ArrayList<ReportMap> contrastMap;
    @SerializedName("contrastNumber")
    public double contrastNumber;
    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;
    @SerializedName("map")
    public ArrayList<ReportMap> map;
    @SerializedName("normType")
    public int normType; // 统计项类型：4-平均值 3-最小值：2-最大值 1-求和
    @SerializedName("number")
    public double number; //统计数
    @SerializedName("reportType")
    public int reportType; // 1-柱状图，2-折线图，3-饼图，4-数值卡
    @SerializedName("yaxisName")
    public String yaxisName;//统计项名称
    @SerializedName("xaxisName")
    public String xaxisName; // 分组项名称
    @SerializedName("aggregations")
    public List<ReportChartData> aggregations;//透视表数据；
    /**
     * Starts as an empty list, and Gson replaces it when the JSON carries yaxisList. Both Parcel
     * readers put a fresh list here before filling it, so it is non-null after a parcel read.
     */
    @SerializedName("yaxisList")
    public ArrayList<ReportYaxisList> yAxisList = new ArrayList<ReportYaxisList>();
    @SerializedName("particleSizeType")
    public int particleSizeType;// 分组时间 1-天 2-周 3-月
    // 时间区间
    @SerializedName("rangeType")
    public int rangeType;
    @SerializedName("rangeValue")
    public String rangeValue;// 固定区间时间值
    @SerializedName("name")
    public String name;
    @SerializedName("appId")
    public String mWorkSheetId;//工作表id
    @SerializedName("status")
    public int status;//1开启0关闭
    public String reportId;
    @SerializedName("reportColor")
    public String reportColor;// 指标卡颜色
    @SerializedName("filterRangeId")
    public String filterRangeId;

    @SerializedName("ydot")
    public int mYDot; // y轴点 默认0位

    /**
     * This and the next two helpers return false when displaySetup is null, so callers can test a
     * flag without a null check. Otherwise each returns the matching displaySetup flag.
     */
    public boolean isShowPercent() {
        return this.displaySetup != null && this.displaySetup.showPercent;
    }

    public boolean isShowDimeon() {
        return this.displaySetup != null && this.displaySetup.showDimension;
    }

    public boolean isShowNumber() {
        return this.displaySetup != null && this.displaySetup.showNumber;
    }

    @SerializedName("style")
    public ReportStyle mReportStyle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.contrastMap);
        dest.writeDouble(this.contrastNumber);
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeTypedList(this.map);
        dest.writeInt(this.normType);
        dest.writeDouble(this.number);
        dest.writeInt(this.reportType);
        dest.writeString(this.yaxisName);
        dest.writeString(this.xaxisName);
        dest.writeTypedList(this.aggregations);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.name);
        dest.writeString(this.mWorkSheetId);
        dest.writeInt(this.status);
        dest.writeString(this.reportId);
        dest.writeString(this.reportColor);
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.mYDot);
        dest.writeList(this.yAxisList);
        dest.writeParcelable(this.mReportStyle, flags);
    }

    /**
     * Overwrites every field of this instance in the same order as the Parcel constructor. A
     * change to writeToParcel needs the same change here and there, or later fields read the wrong
     * bytes.
     */
    public void readFromParcel(Parcel source) {
        this.contrastMap = source.createTypedArrayList(ReportMap.CREATOR);
        this.contrastNumber = source.readDouble();
        this.displaySetup = source.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.map = source.createTypedArrayList(ReportMap.CREATOR);
        this.normType = source.readInt();
        this.number = source.readDouble();
        this.reportType = source.readInt();
        this.yaxisName = source.readString();
        this.xaxisName = source.readString();
        this.aggregations = source.createTypedArrayList(ReportChartData.CREATOR);
        this.particleSizeType = source.readInt();
        this.rangeType = source.readInt();
        this.rangeValue = source.readString();
        this.name = source.readString();
        this.mWorkSheetId = source.readString();
        this.status = source.readInt();
        this.reportId = source.readString();
        this.reportColor = source.readString();
        this.filterRangeId = source.readString();
        this.mYDot = source.readInt();
        // readList appends to the list it is given, so a new list is made first. Reusing the old
        // one would keep its earlier entries ahead of the parcelled ones.
        this.yAxisList = new ArrayList<ReportYaxisList>();
        source.readList(this.yAxisList, ReportYaxisList.class.getClassLoader());
        this.mReportStyle = source.readParcelable(ReportStyle.class.getClassLoader());
    }

    public WorkSheetReportDetail() {
    }

    /**
     * Same read sequence as readFromParcel, used by CREATOR to build a new instance.
     */
    protected WorkSheetReportDetail(Parcel in) {
        this.contrastMap = in.createTypedArrayList(ReportMap.CREATOR);
        this.contrastNumber = in.readDouble();
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.map = in.createTypedArrayList(ReportMap.CREATOR);
        this.normType = in.readInt();
        this.number = in.readDouble();
        this.reportType = in.readInt();
        this.yaxisName = in.readString();
        this.xaxisName = in.readString();
        this.aggregations = in.createTypedArrayList(ReportChartData.CREATOR);
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.name = in.readString();
        this.mWorkSheetId = in.readString();
        this.status = in.readInt();
        this.reportId = in.readString();
        this.reportColor = in.readString();
        this.filterRangeId = in.readString();
        this.mYDot = in.readInt();
        this.yAxisList = new ArrayList<ReportYaxisList>();
        in.readList(this.yAxisList, ReportYaxisList.class.getClassLoader());
        this.mReportStyle = in.readParcelable(ReportStyle.class.getClassLoader());
    }

    public static final Creator<WorkSheetReportDetail> CREATOR = new Creator<WorkSheetReportDetail>() {
        @Override
        public WorkSheetReportDetail createFromParcel(Parcel source) {
            return new WorkSheetReportDetail(source);
        }

        @Override
        public WorkSheetReportDetail[] newArray(int size) {
            return new WorkSheetReportDetail[size];
        }
    };

    /**
     * Reads this object's own reportType, not the owning WorkSheetReport's: 1 gives true and 4
     * (NUMBER) gives false.
     */
    public boolean isH5TypeShow() {
        return reportType != WorkSheetReport.ReportType.NUMBER;
    }


    /**
     * Codes for normType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormaType {
        int SUM = 1;
        int MAX = 2;
        int MIN = 3;
        int AVERAGE = 4;
    }

}
