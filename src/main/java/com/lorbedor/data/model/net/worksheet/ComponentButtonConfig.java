/*
 * Settings attached to a single button: link values, text action, filter flag, input assignments,
 * click type with the confirm dialog texts, and scan options. Gson maps the JSON keys, and the
 * Parcel form writes twelve fields in declaration order, with the three booleans as bytes and
 * inputs as a typed list; the Parcel constructor and readFromParcel read them back identically.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ComponentButtonConfig implements Parcelable {


    public ComponentButtonConfig() {
    }

    @SerializedName("recordLink")
    public int recordLink;

    @SerializedName("otherLink")
    public int otherLink;
    /**
     * 按钮文字设置操作，见 {@link ComponentButtonTextAction}
     */
    @SerializedName("text")
    public int text;
    /**
     * 查询筛选
     */
    @SerializedName("isFilter")
    public boolean isFilter;
    /**
     * 控件赋值
     */
    @SerializedName("inputs")
    public ArrayList<ComponentButtonProcessInputs> inputs;

    /**
     * 启动流程的点击方式，见 {@link StartProcessClickType}
     */
    @SerializedName("clickType")
    public int clickType;

    /**
     * 二次确认文字内容
     */
    @SerializedName("confirmMsg")
    public String confirmMsg;
    /**
     * 确认按钮文字内容
     */
    @SerializedName("sureName")
    public String sureName;
    /**
     * 取消按钮文字内容
     */
    @SerializedName("cancelName")
    public String cancelName;
    /**
     * 扫一扫图标
     */
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * 是否二维码扫描
     */
    @SerializedName("qrCodeIsOpen")
    public boolean qrCodeIsOpen;
    /**
     * 是否条形码扫描
     */
    @SerializedName("barCodeIsOpen")
    public boolean barCodeIsOpen;

    /**
     * 扫一扫类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentButtonScanType {
        /**
         * Names scan codes 1 and 2, while this class itself stores the scan choice as the two
         * separate booleans qrCodeIsOpen and barCodeIsOpen.
         */
        int QRCode = 1;
        int BarConde = 2;
    }

    /**
     * 自定义按钮文字设置操作 0：不处理 1：打开记录 2：执行流程
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentButtonTextAction {
        int None = 0;
        int OpenRow = 1;
        int ExeFlow = 2;
    }


    /**
     * 启动流程 1:直接执行 2：二次确认
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartProcessClickType {
        int Now = 1;
        int Confirm = 2;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recordLink);
        dest.writeInt(this.otherLink);
        dest.writeInt(this.text);
        // Booleans are stored as one byte each, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isFilter ? (byte) 1 : (byte) 0);
        // Read back through ComponentButtonProcessInputs.CREATOR; a null list written here
        // survives the round trip as null.
        dest.writeTypedList(this.inputs);
        // clickType is an int, so an unset value parcels as 0, which is neither
        // StartProcessClickType code.
        dest.writeInt(this.clickType);
        dest.writeString(this.confirmMsg);
        dest.writeString(this.sureName);
        dest.writeString(this.cancelName);
        dest.writeString(this.iconUrl);
        // The QR and bar code flags are independent bytes, so both can be true at once.
        dest.writeByte(this.qrCodeIsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.barCodeIsOpen ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place with the same twelve reads as the Parcel constructor, so any
     * new field must be added to both and to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.recordLink = source.readInt();
        this.otherLink = source.readInt();
        this.text = source.readInt();
        this.isFilter = source.readByte() != 0;
        this.inputs = source.createTypedArrayList(ComponentButtonProcessInputs.CREATOR);
        this.clickType = source.readInt();
        this.confirmMsg = source.readString();
        this.sureName = source.readString();
        this.cancelName = source.readString();
        this.iconUrl = source.readString();
        this.qrCodeIsOpen = source.readByte() != 0;
        this.barCodeIsOpen = source.readByte() != 0;
    }

    protected ComponentButtonConfig(Parcel in) {
        this.recordLink = in.readInt();
        this.otherLink = in.readInt();
        this.text = in.readInt();
        this.isFilter = in.readByte() != 0;
        this.inputs = in.createTypedArrayList(ComponentButtonProcessInputs.CREATOR);
        this.clickType = in.readInt();
        this.confirmMsg = in.readString();
        this.sureName = in.readString();
        this.cancelName = in.readString();
        this.iconUrl = in.readString();
        this.qrCodeIsOpen = in.readByte() != 0;
        this.barCodeIsOpen = in.readByte() != 0;
    }

    public static final Creator<ComponentButtonConfig> CREATOR = new Creator<ComponentButtonConfig>() {
        @Override
        public ComponentButtonConfig createFromParcel(Parcel source) {
            return new ComponentButtonConfig(source);
        }

        @Override
        public ComponentButtonConfig[] newArray(int size) {
            return new ComponentButtonConfig[size];
        }
    };
}
