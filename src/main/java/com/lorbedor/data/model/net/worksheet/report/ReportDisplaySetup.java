/*
 * Holds a chart's display options as Gson maps them from JSON. These are flags for stacking,
 * accumulation, today, legend and dimension, number and percent labels, and int codes for
 * contrast, font style, legend position and chart style. All sixteen fields are parcelled in one
 * fixed order. WorkSheetReport and WorkSheetReportDetail both nest it, and WorkSheetReportDetail's
 * isShow helpers read showPercent, showDimension and showNumber from it. LegendType and FontStyle
 * name the int codes kept in mLegendType and fontStyle.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportDisplaySetup implements Parcelable {

    @SerializedName("contrastType")
    public int contrastType;
    @SerializedName("isLifecycle")
    public boolean isLifecycle;
    @SerializedName("isPile")
    public boolean isPile;//是否堆积
    @SerializedName("isPerPile")
    public boolean isPerPile;//是否百分比堆积
    @SerializedName("isToday")
    public boolean isToday;//是否包含今日
    @SerializedName("lifecycleValue")
    public double lifecycleValue;//生命周期值
    @SerializedName("isAccumulate")
    public boolean isAccumulate;//是否累积
    @SerializedName("fontStyle")
    public int fontStyle = FontStyle.ROTATE;//X轴字体显示方式：0-平行 1-旋转
    @SerializedName("showTotal")
    public boolean mShowTotal;
    @SerializedName("showLegend")
    public boolean mShowLegend;
    @SerializedName("legendType")
    public int mLegendType;
    @SerializedName("showDimension")
    public boolean showDimension;//是否显示维度
    @SerializedName("showNumber")
    public boolean showNumber;//是否显示数字
    @SerializedName("showPercent")
    public boolean showPercent;//是否显示百分比
    @SerializedName("xaxisEmpty")
    public boolean xaxisEmpty;//X轴是否显示空选项；
    @SerializedName("showChartType")
    public int showChartType; // 数字图标样式：0：填充 1：线性

    public ReportDisplaySetup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contrastType);
        dest.writeByte(this.isLifecycle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPerPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lifecycleValue);
        dest.writeByte(this.isAccumulate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fontStyle);
        dest.writeByte(this.mShowTotal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowLegend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mLegendType);
        dest.writeByte(this.showDimension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPercent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.xaxisEmpty ? (byte) 1 : (byte) 0);
        dest.writeInt(this.showChartType);
    }

    /**
     * Mirrors writeToParcel step by step, so a field added to one must be added at the same place
     * in the other.
     */
    protected ReportDisplaySetup(Parcel in) {
        this.contrastType = in.readInt();
        this.isLifecycle = in.readByte() != 0;
        this.isPile = in.readByte() != 0;
        this.isPerPile = in.readByte() != 0;
        this.isToday = in.readByte() != 0;
        this.lifecycleValue = in.readDouble();
        this.isAccumulate = in.readByte() != 0;
        this.fontStyle = in.readInt();
        this.mShowTotal = in.readByte() != 0;
        this.mShowLegend = in.readByte() != 0;
        this.mLegendType = in.readInt();
        this.showDimension = in.readByte() != 0;
        this.showNumber = in.readByte() != 0;
        this.showPercent = in.readByte() != 0;
        this.xaxisEmpty = in.readByte() != 0;
        this.showChartType = in.readInt();
    }

    public static final Creator<ReportDisplaySetup> CREATOR = new Creator<ReportDisplaySetup>() {
        @Override
        public ReportDisplaySetup createFromParcel(Parcel source) {
            return new ReportDisplaySetup(source);
        }

        @Override
        public ReportDisplaySetup[] newArray(int size) {
            return new ReportDisplaySetup[size];
        }
    };

    /**
     * The annotation is dropped at compile time, but its constants are implicit public static
     * final ints, so code can still use them as plain values for mLegendType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LegendType {

        int Top = 1;
        int Left = 2;
        int Bottom = 3;
        int Right = 4;
    }

    /**
     * Codes for fontStyle; ROTATE is the field's starting value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontStyle {

        int LINE = 0;
        int ROTATE = 1;

    }
}
