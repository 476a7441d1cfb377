/*
 * Models an apk record as the server returns it. It has ids, names, a status, creator and modifier
 * ids, timestamps kept as strings, a template flag and type, and two lists of string ids. Gson
 * fills the fields from the @SerializedName keys, with "_id" mapping to id. writeToParcel writes
 * all eighteen fields in declaration order, and the parcel constructor reads them in the same
 * order. A Parcel stores no field names, so any shift would misread every later value.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApkEntity implements Parcelable {
    @SerializedName("_id") public String id;
    @SerializedName("apkId") public String apkId;
    @SerializedName("apkName") public String apkName;
    @SerializedName("apkNamePinyin") public String apkNamePinyin;
    @SerializedName("apkStatus") public int apkStatus;
    @SerializedName("avatar") public String avatar;
    @SerializedName("bimFishExtensionInfo") public String bimFishExtensionInfo;
    @SerializedName("createAccountId") public String createAccountId;
    /**
     * Timestamps stay as the raw JSON strings; this class does no parsing.
     */
    @SerializedName("createTime") public String createTime;
    @SerializedName("description") public String description;
    @SerializedName("isTemplate") public boolean isTemplate;
    @SerializedName("modifyAccountId") public String modifyAccountId;
    @SerializedName("projectId") public String projectId;
    @SerializedName("shortDescription") public String shortDescription;
    @SerializedName("templateType") public int templateType;
    @SerializedName("updateTime") public String updateTime;
    @SerializedName("appEntities") public List<String> appEntities;
    @SerializedName("applicationIds") public List<String> applicationIds;

    public ApkEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.apkId);
        dest.writeString(this.apkName);
        dest.writeString(this.apkNamePinyin);
        dest.writeInt(this.apkStatus);
        dest.writeString(this.avatar);
        dest.writeString(this.bimFishExtensionInfo);
        dest.writeString(this.createAccountId);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isTemplate ? (byte) 1 : (byte) 0);
        dest.writeString(this.modifyAccountId);
        dest.writeString(this.projectId);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.templateType);
        dest.writeString(this.updateTime);
        // A null list is written as length -1 and read back as null, so a list Gson left null
        // stays null rather than becoming empty.
        dest.writeStringList(this.appEntities);
        dest.writeStringList(this.applicationIds);
    }

    protected ApkEntity(Parcel in) {
        this.id = in.readString();
        this.apkId = in.readString();
        this.apkName = in.readString();
        this.apkNamePinyin = in.readString();
        this.apkStatus = in.readInt();
        this.avatar = in.readString();
        this.bimFishExtensionInfo = in.readString();
        this.createAccountId = in.readString();
        this.createTime = in.readString();
        this.description = in.readString();
        this.isTemplate = in.readByte() != 0;
        this.modifyAccountId = in.readString();
        this.projectId = in.readString();
        this.shortDescription = in.readString();
        this.templateType = in.readInt();
        this.updateTime = in.readString();
        // createStringArrayList builds a new ArrayList, so after unparcelling the declared List
        // type holds an ArrayList.
        this.appEntities = in.createStringArrayList();
        this.applicationIds = in.createStringArrayList();
    }

    public static final Creator<ApkEntity> CREATOR = new Creator<ApkEntity>() {
        @Override
        public ApkEntity createFromParcel(Parcel source) {
            return new ApkEntity(source);
        }

        @Override
        public ApkEntity[] newArray(int size) {
            return new ApkEntity[size];
        }
    };
}
