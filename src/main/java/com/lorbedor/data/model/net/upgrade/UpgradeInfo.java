/*
 * Holds version, file and flag fields mapped by Gson from JSON, and passes them between Android
 * components as a Parcelable. isNull from IsNull returns false for every instance, so any object
 * of this type, even one built empty, counts as present. writeToParcel and the Parcel constructor
 * use one matching field order.
 */
package com.lorbedor.data.model.net.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

public class UpgradeInfo implements IsNull, Parcelable {

    @SerializedName("update")
    public boolean update;

    @SerializedName("version_name")
    public String versionName;

    @SerializedName("log")
    public String log;

    @SerializedName("file_url")
    public String fileUrl;

    @SerializedName("file_size")
    public int fileSize;

    @SerializedName("version_code")
    public int versionCode;

    @SerializedName("force_update")
    public boolean force_update;

    @SerializedName("organization_ids")
    public String organization_ids;

    @SerializedName("mode")
    public String mode;

    @SerializedName("server_version")
    public String serverVersion;
    
    /**
     * Leaves every field at its default, so update and force_update read false until parsed.
     */
    public UpgradeInfo() {

    }

    @Override
    public boolean isNull() {
        // Returns false without looking at any field.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as a byte of 1 or 0 and strings may be null; fileSize and versionCode
        // are plain ints, so the constructor must read them with readInt in this same position.
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.log);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeByte(this.force_update ? (byte) 1 : (byte) 0);
        dest.writeString(this.organization_ids);
        dest.writeString(this.mode);
        dest.writeString(this.serverVersion);
    }

    protected UpgradeInfo(Parcel in) {
        this.update = in.readByte() != 0;
        this.versionName = in.readString();
        this.log = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
        this.force_update = in.readByte() != 0;
        this.organization_ids = in.readString();
        this.mode = in.readString();
        this.serverVersion = in.readString();
    }

    public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel source) {
            return new UpgradeInfo(source);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };
}
