/*
 * Holds the outcome of one upgrade check and is Parcelable, so it can travel inside Intents and
 * Bundles. Outside a Parcel it is built either from the full constructor or from noUpdate().
 * noUpdate() gives hasNewVersion false, null strings and zero numbers. forceUpdate is the only
 * field that can change after construction.
 */
package com.lorbedor.presentation.util.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable{


    public final boolean hasNewVersion;

    public final boolean isDev;

    // 版本名
    public final String versionName;

    // 服务器端的变更日志
    public final String changeLog;

    public final String fileUrl;

    /**
     * Passed unchanged as the size of the download task and to the download dialog.
     */
    public final int fileSize;

    public final int versionCode;
    /**
     * Not final, so holders can change it after construction. The dialogs read it to decide
     * whether the update may be postponed.
     */
    public boolean forceUpdate;

    public final String organizationIds;

    public VersionInfo(boolean hasNewVersion, boolean isDev, String versionName, String changeLog,
                       String fileUrl, int fileSize, int versionCode, boolean forceUpdate, String organizationIds) {
        this.hasNewVersion = hasNewVersion;
        this.isDev = isDev;
        this.versionName = versionName;
        this.changeLog = changeLog;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.organizationIds = organizationIds;
    }

    public static VersionInfo noUpdate() {
        return new VersionInfo(false, false, null, null, null, 0, 0, false , null);
    }

    /**
     * forceUpdate is written last, after organizationIds, which differs from the constructor's
     * parameter order. The Parcel constructor must read fields in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(hasNewVersion ? (byte) 1 : (byte) 0);
        dest.writeByte(isDev ? (byte) 1 : (byte) 0);
        dest.writeString(versionName);
        dest.writeString(changeLog);
        dest.writeString(fileUrl);
        dest.writeInt(fileSize);
        dest.writeInt(versionCode);
        dest.writeString(organizationIds);
        dest.writeByte(forceUpdate ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel's order. Changing one side alone would misread every field after the
     * change.
     */
    protected VersionInfo(Parcel in) {
        hasNewVersion = in.readByte() != 0;
        isDev = in.readByte() != 0;
        versionName = in.readString();
        changeLog = in.readString();
        fileUrl = in.readString();
        fileSize = in.readInt();
        versionCode = in.readInt();
        organizationIds = in.readString();
        forceUpdate = in.readByte() != 0;
    }

    /**
     * Required by Parcelable to rebuild instances. newArray returns an array of nulls for the
     * framework to fill.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
