/*
 * Models one app entry for a home screen: Gson fills it through the SerializedName keys, BaseModel
 * ties it to DBFlow storage, and Parcelable lets it pass between components. The color getters
 * convert the raw stored strings through MDBeanColorUtils on every read, while the parcel code
 * copies the raw strings unchanged. writeToParcel, readFromParcel and the Parcel constructor share
 * one field order starting with projectId, so a new field must go in at the same spot in all
 * three. Nested int constant groups name codes, and isLock combines the lock flag with a
 * PermissionType value.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeApp extends BaseModel implements Parcelable {
    /**
     * The alternate key lets JSON that sends either "id" or "appId" fill this field, and name and
     * iconColor below use the same pattern.
     */
    @SerializedName(value = "id", alternate = "appId")
    public String appId;
    @SerializedName(value = "name", alternate = "appName")
    public String name;
    @SerializedName("icon")
    public String icon;
    /**
     * Kept private so that readers go through getIconColor, which returns the converted form
     * rather than the raw server string.
     */
    @SerializedName(value = "iconColor", alternate = "color")
    private String iconColor;
    @SerializedName("navColor")
    private String navColor;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("permissionType")
    public int permissionType;
    public String projectName;
    @SerializedName("describe")
    public String describe;
    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("isGoods")
    public boolean isGoods;
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true;
    @SerializedName("endTime")
    public boolean endTime;//到期时间
    @SerializedName("isLock")
    public boolean isLock;
    @SerializedName("goodsId")
    public boolean goodsId;
    @SerializedName("distributeId")
    public boolean distributeId;

    @SerializedName("projectId")
    public String projectId;
    public boolean isSelected;
    public int mHomeAppType;
    @SerializedName("appNaviStyle")
    public int mShowMode;//某些应用详情页无法获取这个属性  app 应用显示模式 0:webapp 1:列表模式
    @SerializedName("fixed")
    public boolean fixed;//置顶/取消
    @SerializedName("fixRemark")
    public String fixRemark;

    @SerializedName("appDisplay")
    public boolean appDisplayHide;//移动端是否显示，默认为false 展示

    @SerializedName("groupIds")
    public ArrayList<String> groupIds;

    @SerializedName("isExternal")
    public boolean isExternal;//外部共享应用(瞄一眼)

    @SerializedName("lightColor")
    public String lightColor;

    @SerializedName("urlTemplate")
    public String urlTemplate;//链接

    @SerializedName("createType")
    public int createType;//0-普通，1-链接

    public WorkFlowProcess mSelectedProcess;

    @SerializedName("type")
    public int mType;

    @SerializedName("itemId")
    public String mItemId;

    @SerializedName("itemName")
    public String mItemName;

    @SerializedName("sectionId")
    public String mSectionId;

    @SerializedName("itemUrl")
    public String mItemUrl;

    @Override
    public void load() {
        super.load();
    }

    @Override
    public int hashCode() {
        // Delegates to BaseModel, so no field declared in this class takes part in hashing or in
        // equals below.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public HomeApp() {
    }

    public HomeApp(String appId) {
        this.appId = appId;
    }

    public String getIconColor() {
        // Returns the raw iconColor after conversion by MDBeanColorUtils.getAlphaHexString, and
        // leaves the stored value itself unchanged.
        return MDBeanColorUtils.getInstance().getAlphaHexString(iconColor);
    }

    public String getNavColor() {
        // A null or empty navColor falls back to getIconColor. For example, navColor "" with
        // iconColor set returns the converted iconColor, so the nav color follows the icon color.
        return !TextUtils.isEmpty(navColor) ?
                MDBeanColorUtils.getInstance().getAlphaHexString(navColor) :
                getIconColor();
    }

    public String getThemeColor() {
        // The theme color is the icon color, because there is no separate theme field.
        return getIconColor();
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public void setNavColor(String navColor) {
        this.navColor = navColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire contract, running from projectId and appId down to mSectionId.
        // readFromParcel and the Parcel constructor must read the same types in the same order, or
        // every later field is misread. Booleans go as one byte, 1 for true and 0 for false.
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionType);
        dest.writeString(this.projectName);
        dest.writeString(this.describe);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoodsStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.endTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.goodsId ? (byte) 1 : (byte) 0);
        dest.writeByte(this.distributeId ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowMode);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeString(this.fixRemark);
        dest.writeByte(this.appDisplayHide ? (byte) 1 : (byte) 0);
        // writeStringList and createStringArrayList keep element order, and a null groupIds comes
        // back as null.
        dest.writeStringList(this.groupIds);
        dest.writeByte(this.isExternal ? (byte) 1 : (byte) 0);
        // navColor is written late, after isExternal, rather than next to iconColor, and both
        // readers take it from that same position.
        dest.writeString(this.navColor);
        dest.writeString(this.lightColor);
        dest.writeString(this.urlTemplate);
        dest.writeInt(this.createType);
        // Written as a nested parcelable and read back with WorkFlowProcess's class loader, so
        // null stays null.
        dest.writeParcelable(this.mSelectedProcess, flags);
        dest.writeInt(this.mHomeAppType);
        dest.writeString(this.mItemId);
        dest.writeString(this.mItemName);
        dest.writeInt(this.mType);
        dest.writeString(this.mItemUrl);
        dest.writeString(this.mSectionId);
    }

    public void readFromParcel(Parcel source) {
        // Refills this instance in place, in write order. Every field is in the parcel, so all of
        // them are overwritten.
        this.projectId = source.readString();
        this.appId = source.readString();
        this.name = source.readString();
        this.icon = source.readString();
        // Goes through the setter, which stores the raw string, so a parcel round trip keeps the
        // unconverted color.
        this.setIconColor(source.readString());
        this.iconUrl = source.readString();
        this.isMarked = source.readByte() != 0;
        this.permissionType = source.readInt();
        this.projectName = source.readString();
        this.describe = source.readString();
        this.isNew = source.readByte() != 0;
        this.isGoods = source.readByte() != 0;
        this.isGoodsStatus = source.readByte() != 0;
        this.endTime = source.readByte() != 0;
        this.isLock = source.readByte() != 0;
        this.goodsId = source.readByte() != 0;
        this.distributeId = source.readByte() != 0;
        this.isSelected = source.readByte() != 0;
        this.mShowMode = source.readInt();
        this.fixed = source.readByte() != 0;
        this.fixRemark = source.readString();
        this.appDisplayHide = source.readByte() != 0;
        this.groupIds = source.createStringArrayList();
        this.isExternal = source.readByte() != 0;
        this.setNavColor(source.readString());
        this.lightColor = source.readString();
        this.urlTemplate = source.readString();
        this.createType = source.readInt();
        this.mSelectedProcess = source.readParcelable(WorkFlowProcess.class.getClassLoader());
        this.mHomeAppType = source.readInt();
        this.mItemId = source.readString();
        this.mItemName = source.readString();
        this.mType = source.readInt();
        this.mItemUrl = source.readString();
        this.mSectionId = source.readString();
    }

    /**
     * Used by CREATOR. It reads the same sequence as readFromParcel, so the two must be edited
     * together.
     */
    protected HomeApp(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.setIconColor(in.readString());
        this.iconUrl = in.readString();
        this.isMarked = in.readByte() != 0;
        this.permissionType = in.readInt();
        this.projectName = in.readString();
        this.describe = in.readString();
        this.isNew = in.readByte() != 0;
        this.isGoods = in.readByte() != 0;
        this.isGoodsStatus = in.readByte() != 0;
        this.endTime = in.readByte() != 0;
        this.isLock = in.readByte() != 0;
        this.goodsId = in.readByte() != 0;
        this.distributeId = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.mShowMode = in.readInt();
        this.fixed = in.readByte() != 0;
        this.fixRemark = in.readString();
        this.appDisplayHide = in.readByte() != 0;
        this.groupIds = in.createStringArrayList();
        this.isExternal = in.readByte() != 0;
        this.setNavColor(in.readString());
        this.lightColor = in.readString();
        this.urlTemplate = in.readString();
        this.createType = in.readInt();
        this.mSelectedProcess = in.readParcelable(WorkFlowProcess.class.getClassLoader());
        this.mHomeAppType = in.readInt();
        this.mItemId = in.readString();
        this.mItemName = in.readString();
        this.mType = in.readInt();
        this.mItemUrl = in.readString();
        this.mSectionId = in.readString();
    }

    public static final Creator<HomeApp> CREATOR = new Creator<HomeApp>() {
        @Override
        public HomeApp createFromParcel(Parcel source) {
            return new HomeApp(source);
        }

        @Override
        public HomeApp[] newArray(int size) {
            return new HomeApp[size];
        }
    };

    @Override
    public String toString() {
        // Only projectId, name and iconUrl appear in the text; appId is left out.
        return "HomeApp{" +
                "projectId='" + projectId + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }


    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PermissionType {
        int CUSTOM = 0;
        int DEVELOPER = 1;
        int OPERATOR = 2;
        int DEVELOPERANDOPERATOR = 3;
        int ADMIN = 100;//管理员
        int OWNER = 200;//拥有者
        int LOCKBUTCANDO = 300;//应用停用但可以操作内容
        int READ = 10;//查阅
        int MEMBER = 50;//成员
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface HomeAppType {
        int Marked = 1;
        int NormalProject = 2;//普通类型
        int Alone = 3; //独立应用
        int External = 4;//外部应用
        int Expire = 5; //租约到期
    }

    public boolean isExpire() {
        // Expired exactly when isGoodsStatus is false. Because that field defaults to true, a new
        // object is not expired.
        return !isGoodsStatus;
    }

    public boolean isLock() {
        // A locked app still counts as unlocked when permissionType is LOCKBUTCANDO (300). For
        // example, isLock true with permissionType 100 returns true, with 300 it returns false,
        // and isLock false always returns false. Gson and the parcel code read and write the field
        // directly, so they bypass this rule.
        return isLock && permissionType != PermissionType.LOCKBUTCANDO;
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface HomeAppCreateType {
        int Normal = 0; //普通类型应用
        int Link = 1; //链接类型
    }

}
