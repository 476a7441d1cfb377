/*
 * Holds an app's details as Gson reads them from JSON, derives display values from them, and
 * passes them between components as a Parcelable. Colors are stored as the API gives them. The
 * plain getters convert them through MDBeanColorUtils, while the getApi getters return the raw
 * strings, and the nav color falls back to the icon color when empty. Language entries are
 * searched by code in getLangInfo, and the time zone number is formatted through AppTimeZoneUtils.
 * The source-only annotations at the end list int codes, with AppNavStyle.List as the default for
 * mShowMode.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.AppTimeZoneUtils;
import com.lorbedor.data.util.MDBeanColorUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AppDetailData implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("id")
    public String appId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconColor")
    private String iconColor;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("permissionType")
    public int permissionType;
    @SerializedName("appSections")
    public ArrayList<AppSection> appSections;
    @SerializedName("endTime")
    public boolean endTime;
    @SerializedName("isLock")
    public boolean isLock;
    /**
     * Starts true, so when Gson builds the object through the no-arg constructor and the JSON
     * omits isGoodsStatus, isExpire reports false.
     */
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true;
    /**
     * Defaults to AppNavStyle.List (0) when the appNaviStyle key is missing.
     */
    @SerializedName("appNaviStyle")
    public int mShowMode = AppNavStyle.List;
    @SerializedName("fixed")
    public boolean fixed;
    @SerializedName("fixRemark")
    public String fixRemark;
    @SerializedName("fixAccount")
    public Contact fixAccount;
    @SerializedName("appDisplay")
    public boolean appDisplayHide;
    @SerializedName("lightColor")
    public String lightColor;
    @SerializedName("navColor")
    private String navColor;
    /**
     * Starts as an empty list, but Gson, the parcel readers or setLangInfos may leave it null,
     * which getLangInfo handles.
     */
    @SerializedName("langInfos")
    private List<LangInfo> mLangInfos = new ArrayList<>();
    @SerializedName("viewHideNavi")
    public boolean mViewHideNavi;
    @SerializedName("appNaviDisplayType")
    public int mAppNaviDisplayType;
    @SerializedName("gridDisplayMode")
    public int mGridDisplayMode;
    /**
     * Raw time zone number from the JSON; getTimeZone formats it through AppTimeZoneUtils.
     */
    @SerializedName("timeZone")
    private int timeZone;
    @SerializedName("urlTemplate")
    public String urlTemplate;
    @SerializedName("createType")
    public int createType;
    @SerializedName("selectedDebugRoleNames")
    public List<String> mSelectedDebugRoleNames;

    public String getTimeZone() {
        return AppTimeZoneUtils.getInstance().getTimeZoneFormatString(timeZone);
    }

    /**
     * Linear search that returns the first entry whose lang equals the given code. It returns null
     * when none matches or the list is null, and a duplicate code after the first is never
     * returned.
     */
    public LangInfo getLangInfo(int lang) {
        if (mLangInfos != null) {
            for (LangInfo langInfo : mLangInfos) {
                if (langInfo.lang == lang) {
                    return langInfo;
                }
            }
        }
        return null;
    }

    /**
     * Uses navColor when it is non-empty and otherwise falls back to the icon color, and either
     * way the result passes through getAlphaHexString. getApiNavColor, by contrast, returns the
     * raw string and falls back to the raw iconColor.
     */
    public String getNavColor() {
        return !TextUtils.isEmpty(navColor) ? MDBeanColorUtils.getInstance().getAlphaHexString(navColor) : getIconColor();
    }

    public String getApiNavColor() {
        return !TextUtils.isEmpty(navColor) ? navColor : getApiIconColor();
    }

    public String getThemeColor() {
        return getIconColor();
    }

    public String getIconColor() {
        return MDBeanColorUtils.getInstance().getAlphaHexString(iconColor);
    }

    /**
     * True only when there is at least one section and the first one has a non-empty name; later
     * sections are not checked.
     */
    public boolean hasSections() {
        return appSections != null && appSections.size() > 0 && !TextUtils.isEmpty(appSections.get(0).name);
    }

    public AppDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twenty-seven values are written in this exact order, and readFromParcel and the Parcel
     * constructor read them back in the same order. Adding a field means inserting it at the same
     * position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        dest.writeString(this.description);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionType);
        dest.writeTypedList(this.appSections);
        dest.writeByte(this.endTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoodsStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowMode);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeString(this.fixRemark);
        // fixAccount is a nested Parcelable read back with Contact's class loader, and null is
        // preserved.
        dest.writeParcelable(this.fixAccount, flags);
        dest.writeByte(this.appDisplayHide ? (byte) 1 : (byte) 0);
        dest.writeString(this.lightColor);
        dest.writeString(this.navColor);
        dest.writeByte(this.mViewHideNavi ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAppNaviDisplayType);
        dest.writeInt(this.mGridDisplayMode);
        dest.writeString(this.urlTemplate);
        dest.writeInt(this.createType);
        // A null string list or typed list is written as a marker that the readers turn back into
        // null, not into an empty list.
        dest.writeStringList(this.mSelectedDebugRoleNames);
        dest.writeTypedList(this.mLangInfos);
    }

    /**
     * Refills this instance in place, repeating the constructor's read order field for field.
     */
    public void readFromParcel(Parcel source) {
        this.projectId = source.readString();
        this.appId = source.readString();
        this.name = source.readString();
        this.icon = source.readString();
        this.iconColor = source.readString();
        this.iconUrl = source.readString();
        this.description = source.readString();
        this.isMarked = source.readByte() != 0;
        this.permissionType = source.readInt();
        this.appSections = source.createTypedArrayList(AppSection.CREATOR);
        this.endTime = source.readByte() != 0;
        this.isLock = source.readByte() != 0;
        this.isGoodsStatus = source.readByte() != 0;
        this.mShowMode = source.readInt();
        this.fixed = source.readByte() != 0;
        this.fixRemark = source.readString();
        this.fixAccount = source.readParcelable(Contact.class.getClassLoader());
        this.appDisplayHide = source.readByte() != 0;
        this.lightColor = source.readString();
        this.navColor = source.readString();
        this.mViewHideNavi = source.readByte() != 0;
        this.mAppNaviDisplayType = source.readInt();
        this.mGridDisplayMode = source.readInt();
        this.urlTemplate = source.readString();
        this.createType = source.readInt();
        this.mSelectedDebugRoleNames = source.createStringArrayList();
        this.mLangInfos = source.createTypedArrayList(LangInfo.CREATOR);
    }

    protected AppDetailData(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.description = in.readString();
        this.isMarked = in.readByte() != 0;
        this.permissionType = in.readInt();
        this.appSections = in.createTypedArrayList(AppSection.CREATOR);
        this.endTime = in.readByte() != 0;
        this.isLock = in.readByte() != 0;
        this.isGoodsStatus = in.readByte() != 0;
        this.mShowMode = in.readInt();
        this.fixed = in.readByte() != 0;
        this.fixRemark = in.readString();
        this.fixAccount = in.readParcelable(Contact.class.getClassLoader());
        this.appDisplayHide = in.readByte() != 0;
        this.lightColor = in.readString();
        this.navColor = in.readString();
        this.mViewHideNavi = in.readByte() != 0;
        this.mAppNaviDisplayType = in.readInt();
        this.mGridDisplayMode = in.readInt();
        this.urlTemplate = in.readString();
        this.createType = in.readInt();
        this.mSelectedDebugRoleNames = in.createStringArrayList();
        this.mLangInfos = in.createTypedArrayList(LangInfo.CREATOR);
    }

    public static final Creator<AppDetailData> CREATOR = new Creator<AppDetailData>() {
        @Override
        public AppDetailData createFromParcel(Parcel source) {
            return new AppDetailData(source);
        }

        @Override
        public AppDetailData[] newArray(int size) {
            return new AppDetailData[size];
        }
    };

    public String getApiIconColor() {
        return iconColor;
    }

    public List<LangInfo> getLangInfos() {
        return mLangInfos;
    }

    public void setLangInfos(List<LangInfo> langInfos) {
        mLangInfos = langInfos;
    }

    public void setNavColor(String navColor) {
        this.navColor = navColor;
    }

    public boolean isExpire() {
        return !isGoodsStatus;
    }

    /**
     * Reports locked only when the lock flag is set and permissionType is not 300. For example,
     * isLock true with permissionType 200 gives true, while with 300 it gives false.
     */
    public boolean isLock() {
        return this.isLock && permissionType != 300;
    }

    /**
     * True when permissionType is one of 1, 2, 3, 100, 200 or 300; any other value, such as 0,
     * gives false.
     */
    public boolean isMemberAlwaysShow() {
        return permissionType == 200 || permissionType == 100 || permissionType == 1 || permissionType == 2 || permissionType == 3 || permissionType == 300;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * Source-only int codes: List is 0 and is the default for mShowMode, Grad is 1, BottomGuide is
     * 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppNavStyle {
        int List = 0;
        int Grad = 1;
        int BottomGuide = 2;
    }

    /**
     * Source-only codes, NineGrid 0 and SixteenGrid 1, kept only for compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GridMode {
        int NineGrid = 0;
        int SixteenGrid = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberStatus {
        int Open = 1;
        int Closed = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UnfoldMode {
        int AllUnfild = 0;
        //全部分组默认收起
        int AllShrink = 1;
        //一个分组展开其余收起
        int OneUnFild = 2;
    }
}
