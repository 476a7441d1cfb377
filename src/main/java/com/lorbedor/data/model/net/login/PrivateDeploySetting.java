/*
 * Holds a private deployment's settings as parsed from JSON by Gson and passes them between
 * components as a Parcelable. Three methods touch the parcel: writeToParcel, readFromParcel (which
 * refills an existing object) and the Parcel constructor. All three must use one field order.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrivateDeploySetting implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateLicenseVersion {
        /**
         * licenseVersion holds one of these codes.
         */
        int Community = 0, Standard = 1, Enterprise = 2, LargeEnterprise = 3;
    }

    @SerializedName("version")
    public String version;
    @SerializedName("host")
    public String host;
    @SerializedName("h5SsoApp")
    public boolean h5SsoApp;
    @SerializedName("socketPolling")
    public boolean socketPolling;
    @SerializedName("uploadUrl")
    public String uploadUrl;
    @SerializedName("licenseVersion")
    public int licenseVersion;

    public PrivateDeploySetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is version, host, uploadUrl, licenseVersion, h5SsoApp, socketPolling.
        // This differs from the declaration order, and readFromParcel and the Parcel constructor
        // follow the parcel order, not the declarations.
        dest.writeString(this.version);
        dest.writeString(this.host);
        dest.writeString(this.uploadUrl);
        dest.writeInt(this.licenseVersion);
        dest.writeByte(this.h5SsoApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.socketPolling ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.version = source.readString();
        this.host = source.readString();
        this.uploadUrl = source.readString();
        this.licenseVersion = source.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        this.h5SsoApp = source.readByte() != 0;
        this.socketPolling = source.readByte() != 0;
    }

    protected PrivateDeploySetting(Parcel in) {
        this.version = in.readString();
        this.host = in.readString();
        this.uploadUrl = in.readString();
        this.licenseVersion = in.readInt();
        this.h5SsoApp = in.readByte() != 0;
        this.socketPolling = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PrivateDeploySetting> CREATOR = new Parcelable.Creator<PrivateDeploySetting>() {
        @Override
        public PrivateDeploySetting createFromParcel(Parcel source) {
            return new PrivateDeploySetting(source);
        }

        @Override
        public PrivateDeploySetting[] newArray(int size) {
            return new PrivateDeploySetting[size];
        }
    };
}
