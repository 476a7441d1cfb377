/*
 * Describes one report in a worksheet's report list. It holds the chart settings from JSON,
 * client-side fields for the loaded detail, filter controls and load state, and int code tables
 * for range, report type and grouping. WorkSheetReportListData keeps a list of these. Each report
 * may carry a ReportDisplaySetup and a WorkSheetReportDetail, parcelled as nested Parcelables
 * together with its filter list.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReport implements Parcelable {
    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("reportColor")
    public String reportColor; // 指标卡颜色
    @SerializedName("reportType")
    public int reportType; // 1-柱状图，2-折线图，3-饼图，4-数值卡
    @SerializedName("particleSizeType")
    public int particleSizeType;// 分组时间 1-天 2-周 3-月
    @SerializedName("rangeType")
    public int rangeType;//时间区间,时间区域筛选
    @SerializedName("rangeValue")
    public String rangeValue;//固定时间区间
    @SerializedName("filterRangeId")
    public String filterRangeId;// 筛选时间id

    /**
     * Starts as an empty list so callers can add to it at once. After a Parcel read it holds
     * whatever createTypedArrayList returned instead.
     */
    public ArrayList<WorkSheetFilterItem> filterControls = new ArrayList<>();

    public WorkSheetReportDetail mWorkSheetReportDetail;

    /**
     * Starts true. Like showLoadError, it is written to the parcel, so the flag survives a parcel
     * round trip.
     */
    public boolean isFirstLoadDetail = true;
    //加载错误
    public boolean showLoadError;

    public WorkSheetReport() {
    }

    /**
     * True for every reportType except ReportType.NUMBER (4), including 0 and codes outside the
     * table: reportType 3 gives true, 4 gives false.
     */
    public boolean isH5TypeShow() {
        return reportType != ReportType.NUMBER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reportColor);
        dest.writeInt(this.reportType);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.filterRangeId);
        dest.writeParcelable(this.mWorkSheetReportDetail, flags);
        dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.filterControls);
    }

    protected WorkSheetReport(Parcel in) {
        // Each readParcelable gets the class loader of its own type so the class name stored in
        // the parcel can be resolved.
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.reportColor = in.readString();
        this.reportType = in.readInt();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.filterRangeId = in.readString();
        this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
        this.isFirstLoadDetail = in.readByte() != 0;
        this.showLoadError = in.readByte() != 0;
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<WorkSheetReport> CREATOR = new Creator<WorkSheetReport>() {
        @Override
        public WorkSheetReport createFromParcel(Parcel source) {
            return new WorkSheetReport(source);
        }

        @Override
        public WorkSheetReport[] newArray(int size) {
            return new WorkSheetReport[size];
        }
    };

    /**
     * Codes for rangeType. The numbers skip 7 and 14, so a constant's place in this list is not
     * its code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
        int ALL = 0;// 全部时间
        int TODAY = 1;  //今天
        int YESTERDAY = 2; // 昨天
        int TOMORROW = 3; // 明天
        int THIS_WEEK = 4; // 本周
        int LAST_WEEK = 5; // 上周
        int NEXT_WEEK = 6; // 下周
        int THIS_MONTH = 8; // 本月
        int LAST_MONTH = 9; // 上月
        int NEXT_MONTH = 10; // 下月
        int THIS_QUARTER = 11; // 本季度
        int LAST_QUARTER = 12; // 上季度
        int NEXT_QUARTER = 13; // 下季度
        int THIS_YEAR = 15; // 今年
        int LAST_YEAR = 16; // 去年
        int NEXT_YEAR = 17; // 明年
        int TODAY_PRE_DAYS = 18;//今日往前 XX 天
        int TODAY_LATER_DAYS = 19;//今日往后 XX 天
        int CUSTOM = 20;// 固定时间区间

    }

    /**
     * Codes for reportType. isH5TypeShow treats every one of them except NUMBER the same way.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {
        int BAR = 1;//; 柱状图
        int LINE = 2;// 折线图
        int PIE = 3;// 饼图
        int NUMBER = 4;// 数值卡
        int RadarChart = 5; //雷达图
        int FunnelChart = 6; // 漏斗图
        int BarLineChart = 7; //多柱状折线图
        int PivotTable = 8; //透视表
    }


    /**
     * Codes for particleSizeType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParticleSizeType {
        int DAY = 1;
        int WEEK = 2;
        int MONTH = 3;
    }

}
