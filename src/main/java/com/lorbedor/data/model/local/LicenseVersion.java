/*
 * Describes a license edition and its feature flags as Gson parses them, accepting each key in
 * camelCase or with a leading capital letter. It also passes the edition between components as a
 * Parcelable. The flags say whether the main site entry, work approval and attendance clock-in are
 * available. The Parcel constructor, readFromParcel and writeToParcel all handle the eight fields
 * in one order, so any change to the fields has to be made in all three.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

@SuppressWarnings("weakerAccess")
public class LicenseVersion extends BaseModel implements Parcelable {

    /**
     * Each new instance gets a random UUID, which Gson or a parcel overwrites when it supplies an
     * id; parsed JSON without an id keeps the random one.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName(value = "name", alternate = "Name")
    public boolean name;// 名称
    @SerializedName(value = "isHaveMain", alternate = "IsHaveMain")
    public boolean isHaveMain;// 是否拥有主站入口
    @SerializedName(value = "isHaveApproval", alternate = "IsHaveApproval")
    public boolean isHaveApproval;// 是否拥有工作审批
    @SerializedName(value = "isHaveAttendance", alternate = "IsHaveAttendance")
    public boolean isHaveAttendance;// 是否拥有考勤打卡
    /**
     * Meant to hold one of the VersionType values, though setVersionType accepts any int.
     */
    @SerializedName(value = "versionType", alternate = "VersionType")
    private int versionType;// 版本类型
    @SerializedName(value = "versionId", alternate = "VersionId")
    public int versionId;// 版本id（v1）
    @SerializedName(value = "versionIdV2", alternate = "VersionIdV2")
    private String versionIdV2;// 版本id（v2）
    /**
     * 获取版本类型
     */
    //生命周期注解，表示注解在什么时候有用，可选的参数在RetentionPolicy中
    //RetentionPolicy.SOURCE: 注解仅存在于源码级别，在编译的时候丢失
    //RetentionPolicy.CLASS :　默认的保留策略，注解会在class字节码文件中存在，但运行时无法获得
    //RetentionPolicy.RUNTIME:　注解会在class字节码文件中存在，在运行时可以通过反射获取到
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionType {
        int None = 0;// 无
        int Team = 1;// 团队
        int Enterprise = 2;// 企业
        int Ultimate = 3;// 旗舰
    }

    public LicenseVersion() {
    }

    /**
     * Returns versionIdV2 as an int, or 0 when it is null or not a decimal integer. For example,
     * "12" gives 12, while "v2" gives 0 after the stack trace is printed. A stored id of 0
     * therefore looks the same as a parse failure.
     */
    public int getVersionIdV2Int() {
        int result;
        try {
            result = Integer.parseInt(versionIdV2);
        } catch (Exception e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    protected LicenseVersion(Parcel in) {
        id = in.readString();
        name = in.readByte() != 0;
        isHaveMain = in.readByte() != 0;
        isHaveApproval = in.readByte() != 0;
        isHaveAttendance = in.readByte() != 0;
        versionType = in.readInt();
        versionId = in.readInt();
        versionIdV2 = in.readString();
    }

    public static final Creator<LicenseVersion> CREATOR = new Creator<LicenseVersion>() {
        @Override
        public LicenseVersion createFromParcel(Parcel in) {
            return new LicenseVersion(in);
        }

        @Override
        public LicenseVersion[] newArray(int size) {
            return new LicenseVersion[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (name ? 1 : 0));
        dest.writeByte((byte) (isHaveMain ? 1 : 0));
        dest.writeByte((byte) (isHaveApproval ? 1 : 0));
        dest.writeByte((byte) (isHaveAttendance ? 1 : 0));
        dest.writeInt(versionType);
        dest.writeInt(versionId);
        dest.writeString(versionIdV2);
    }

    /**
     * Refills this existing object from a parcel written by writeToParcel, reading in the same
     * order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in){
        id = in.readString();
        name = in.readByte() != 0;
        isHaveMain = in.readByte() != 0;
        isHaveApproval = in.readByte() != 0;
        isHaveAttendance = in.readByte() != 0;
        versionType = in.readInt();
        versionId = in.readInt();
        versionIdV2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getVersionIdV2() {
        return versionIdV2;
    }

    public void setVersionIdV2(String versionIdV2) {
        this.versionIdV2 = versionIdV2;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

}
