/*
 * Holds code-printing settings that Gson fills from JSON through the private annotated fields:
 * source, sizes, layout, error tolerance and a list of GenerateCodeConfigShowText entries. The
 * Parcelable methods move these settings between Android components. Callers read and change them
 * through the getters and setters. The two nested annotations hold the int values used by
 * sourceType and sourceUrlType.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class GenerateCodeConfig implements Parcelable {

    public static final Parcelable.Creator<GenerateCodeConfig> CREATOR = new Parcelable.Creator<GenerateCodeConfig>() {
        @Override
        public GenerateCodeConfig createFromParcel(Parcel source) {
            return new GenerateCodeConfig(source);
        }

        @Override
        public GenerateCodeConfig[] newArray(int size) {
            return new GenerateCodeConfig[size];
        }
    };
    /**
     * Expected to match a CodePrintConfigSourceType constant, but as a plain int it accepts any
     * value from Gson or the setter without a check.
     */
    @SerializedName("sourceType")
    private int sourceType; // 来源类型 (1:行记录地址 2:字段值)
    /**
     * Expected to match a CodePrintConfigSourceUrlType constant, and likewise unchecked.
     */
    @SerializedName("sourceUrlType")
    private int sourceUrlType; // 地址类型(1:内部 2:公网)
    @SerializedName("sourceControlId")
    private String sourceControlId; // 源控件Id
    @SerializedName("printType")
    private int printType; // 打印类型
    @SerializedName("firstIsBold")
    private boolean firstIsBold; // 源控件名称是否加粗
    @SerializedName("showControlName")
    private boolean showControlName; // 控件名称是否显示
    @SerializedName("labelCustomWidth")
    private int labelCustomWidth; // 标签宽
    @SerializedName("labelCustomHeight")
    private int labelCustomHeight; // 标签高
    @SerializedName("labelSize")
    private int labelSize; // 标签尺寸
    @SerializedName("codeSize")
    private int codeSize; // 码尺寸
    @SerializedName("layout")
    private int layout; // 排列方向
    @SerializedName("position")
    private int position; // 码排列方向
    @SerializedName("codeFaultTolerance")
    private int codeFaultTolerance; // 纠错等级
    /**
     * Public and also exposed through getShowTexts and setShowTexts, so callers can replace or
     * change the list directly. It stays null when the JSON has no showTexts.
     */
    @SerializedName("showTexts")
    public ArrayList<GenerateCodeConfigShowText> showTexts;

    /**
     * Gson builds instances through this constructor, so every field stays at 0, false or null
     * unless the JSON supplies it.
     */
    public GenerateCodeConfig() {
    }

    /**
     * Reads exactly in writeToParcel's order: thirteen single values, then the typed list.
     * readFromParcel repeats the same sequence, so all three methods must be kept in step.
     */
    protected GenerateCodeConfig(Parcel in) {
        this.sourceType = in.readInt();
        this.sourceUrlType = in.readInt();
        this.sourceControlId = in.readString();
        this.printType = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        this.firstIsBold = in.readByte() != 0;
        this.showControlName = in.readByte() != 0;
        this.labelCustomWidth = in.readInt();
        this.labelCustomHeight = in.readInt();
        this.labelSize = in.readInt();
        this.codeSize = in.readInt();
        this.layout = in.readInt();
        this.position = in.readInt();
        this.codeFaultTolerance = in.readInt();
        // A list written as null comes back as null, not as an empty list.
        this.showTexts = in.createTypedArrayList(GenerateCodeConfigShowText.CREATOR);
    }

    /**
     * The accessors do no validation and no copying; getShowTexts returns the same list instance
     * this object holds.
     */
    public int getCodeFaultTolerance() {
        return codeFaultTolerance;
    }

    public int getCodeSize() {
        return codeSize;
    }

    public int getLabelCustomHeight() {
        return labelCustomHeight;
    }

    public int getLabelCustomWidth() {
        return labelCustomWidth;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public int getLayout() {
        return layout;
    }

    public int getPosition() {
        return position;
    }

    public int getPrintType() {
        return printType;
    }

    public ArrayList<GenerateCodeConfigShowText> getShowTexts() {
        return showTexts;
    }

    public String getSourceControlId() {
        return sourceControlId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSourceUrlType() {
        return sourceUrlType;
    }

    public boolean isFirstIsBold() {
        return firstIsBold;
    }

    public boolean isShowControlName() {
        return showControlName;
    }

    public void setCodeFaultTolerance(int codeFaultTolerance) {
        this.codeFaultTolerance = codeFaultTolerance;
    }

    public void setCodeSize(int codeSize) {
        this.codeSize = codeSize;
    }

    public void setFirstIsBold(boolean firstIsBold) {
        this.firstIsBold = firstIsBold;
    }

    public void setLabelCustomHeight(int labelCustomHeight) {
        this.labelCustomHeight = labelCustomHeight;
    }

    public void setLabelCustomWidth(int labelCustomWidth) {
        this.labelCustomWidth = labelCustomWidth;
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public void setShowControlName(boolean showControlName) {
        this.showControlName = showControlName;
    }

    public void setShowTexts(ArrayList<GenerateCodeConfigShowText> showTexts) {
        this.showTexts = showTexts;
    }

    public void setSourceControlId(String sourceControlId) {
        this.sourceControlId = sourceControlId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceUrlType(int sourceUrlType) {
        this.sourceUrlType = sourceUrlType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values. For example, a config with sourceType 1, firstIsBold true and an
     * empty showTexts list writes int 1 first, byte 1 fifth, and ends with a list size of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sourceType);
        dest.writeInt(this.sourceUrlType);
        dest.writeString(this.sourceControlId);
        dest.writeInt(this.printType);
        // Writes true as byte 1 and false as byte 0, which the readers turn back with a non-zero
        // test.
        dest.writeByte(this.firstIsBold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showControlName ? (byte) 1 : (byte) 0);
        dest.writeInt(this.labelCustomWidth);
        dest.writeInt(this.labelCustomHeight);
        dest.writeInt(this.labelSize);
        dest.writeInt(this.codeSize);
        dest.writeInt(this.layout);
        dest.writeInt(this.position);
        dest.writeInt(this.codeFaultTolerance);
        dest.writeTypedList(this.showTexts);
    }

    /**
     * Overwrites this instance in place, repeating the constructor's read order, and does not go
     * through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.sourceType = source.readInt();
        this.sourceUrlType = source.readInt();
        this.sourceControlId = source.readString();
        this.printType = source.readInt();
        this.firstIsBold = source.readByte() != 0;
        this.showControlName = source.readByte() != 0;
        this.labelCustomWidth = source.readInt();
        this.labelCustomHeight = source.readInt();
        this.labelSize = source.readInt();
        this.codeSize = source.readInt();
        this.layout = source.readInt();
        this.position = source.readInt();
        this.codeFaultTolerance = source.readInt();
        this.showTexts = source.createTypedArrayList(GenerateCodeConfigShowText.CREATOR);
    }

    /**
     * Source retention only, so nothing ties the values 1 and 2 to sourceType at compile time or
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodePrintConfigSourceType {
        int RowUrl = 1;
        int FiledValue = 2;
    }

    /**
     * Holds the int values for sourceUrlType, with no check at compile time or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodePrintConfigSourceUrlType {
        int InnerUrl = 1;
        int PublicUrl = 2;
    }
}
