/*
 * Describes one navigation entry of an app, whose kind is a PageType value in mPageType, along
 * with its icon, status, hide flag and URL template. It extends BaseItemData and answers true to
 * all three ItemDrag checks. It is parceled field by field in one fixed order and can be copied
 * with clone. Callers outside the class see its colour only through getIconColor, which returns a
 * converted value rather than the raw string.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvazo.multiitem.item.BaseItemData;
import com.evvazo.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 新版工作表
 */

public class AppWorkSheet extends BaseItemData implements Parcelable, ItemDrag, Cloneable{
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int WorkSheet = 0;//工作表
        int CustomPage = 1;//自定义页面
        int SecondGroup = 2;//工作项分组
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetShowStatus {
        int AllShow = 1;//都显示
        int AllHide = 2;//都隐藏
        int PCHide = 3;//仅PC隐藏
        int APPHide = 4;//仅手机隐藏
    }
    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("workSheetName")
    public String workSheetName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * Raw colour as received. writeToParcel and clone use this raw value, while getIconColor
     * returns it converted.
     */
    @SerializedName("iconColor")
    private String iconColor;
    @SerializedName("status")
    public int status = 1;
    /**
     * Holds a PageType value; Gson and the parcel store it as a plain int, so nothing checks that
     * it is in range.
     */
    @PageType
    @SerializedName("type")
    public int mPageType;
    @SerializedName("navigateHide")
    public boolean mNavigateHide;
    @SerializedName("urlTemplate")
    public String urlTemplate;
    @SerializedName("createType")
    public int createType;

    /**
     * Passes the raw iconColor to MDBeanColorUtils' getAlphaHexString on every call; the converted
     * result is not stored.
     */
    public String getIconColor() {
        return MDBeanColorUtils.getInstance().getAlphaHexString(iconColor);
    }

    public AppWorkSheet() {
    }

    public AppWorkSheet(String workSheetId) {
        this.workSheetId = workSheetId;
    }

    public AppWorkSheet(String workSheetId, String workSheetName) {
        this.workSheetId = workSheetId;
        this.workSheetName = workSheetName;
    }

    @Override
    public AppWorkSheet clone() {
        AppWorkSheet appWorkSheet = null;
        try {
            appWorkSheet = (AppWorkSheet) super.clone();
            appWorkSheet.workSheetName = workSheetName;
            appWorkSheet.workSheetId = workSheetId;
            appWorkSheet.iconUrl = iconUrl;
            appWorkSheet.icon = icon;
            appWorkSheet.setIconColor(iconColor);
        } catch (Exception e) {
            L.e(e);
        }
        return appWorkSheet;
    }


    @Override
    public boolean isCanChangeRecycler() {
        return true;
    }

    @Override
    public boolean isCanMove() {
        return true;

    }

    @Override
    public boolean isCanDrag() {
        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * Order is five strings, status, mPageType, the hide byte, urlTemplate, then createType.
     * readFromParcel and the Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconColor);
        dest.writeInt(this.status);
        dest.writeInt(this.mPageType);
        dest.writeByte(this.mNavigateHide ? (byte) 1 : (byte) 0);
        dest.writeString(this.urlTemplate);
        dest.writeInt(this.createType);
    }

    /**
     * Overwrites this instance's parceled fields in writeToParcel's order, so an existing object
     * can be refilled without going through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.workSheetId = source.readString();
        this.workSheetName = source.readString();
        this.icon = source.readString();
        this.iconUrl = source.readString();
        this.iconColor = source.readString();
        this.status = source.readInt();
        this.mPageType = source.readInt();
        this.mNavigateHide = source.readByte() != 0;
        this.urlTemplate = source.readString();
        this.createType = source.readInt();
    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel, so both change together.
     */
    protected AppWorkSheet(Parcel in) {
        this.workSheetId = in.readString();
        this.workSheetName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.iconColor = in.readString();
        this.status = in.readInt();
        this.mPageType = in.readInt();
        this.mNavigateHide = in.readByte() != 0;
        this.urlTemplate = in.readString();
        this.createType = in.readInt();
    }

    public static final Creator<AppWorkSheet> CREATOR = new Creator<AppWorkSheet>() {
        @Override
        public AppWorkSheet createFromParcel(Parcel source) {
            return new AppWorkSheet(source);
        }

        @Override
        public AppWorkSheet[] newArray(int size) {
            return new AppWorkSheet[size];
        }
    };

}
