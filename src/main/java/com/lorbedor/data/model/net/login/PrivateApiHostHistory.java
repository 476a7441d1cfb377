/*
 * Records one private API host entry in a form that can be parcelled between components. The entry
 * holds the host, its info URL, a version, loaded and selected flags, and the host's deploy
 * setting.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateApiHostHistory implements Parcelable {

    public String host;
    public String apiInfoUrl;
    public String version;
    public boolean isLoaded;
    public boolean isSelected;
    public PrivateDeploySetting deploySetting;

    /**
     * Only host and apiInfoUrl are set here. version and deploySetting start as null and both
     * flags start false.
     */
    public PrivateApiHostHistory(String host, String apiInfoUrl) {
        this.host = host;
        this.apiInfoUrl = apiInfoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeString(this.apiInfoUrl);
        dest.writeString(this.version);
        dest.writeByte(this.isLoaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // deploySetting may be null; writeParcelable records a null marker, and readParcelable
        // then returns null.
        dest.writeParcelable(this.deploySetting, flags);
    }

    protected PrivateApiHostHistory(Parcel in) {
        this.host = in.readString();
        this.apiInfoUrl = in.readString();
        this.version = in.readString();
        this.isLoaded = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        // The PrivateDeploySetting class loader lets readParcelable find that class's CREATOR.
        this.deploySetting = in.readParcelable(PrivateDeploySetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrivateApiHostHistory> CREATOR = new Parcelable.Creator<PrivateApiHostHistory>() {
        @Override
        public PrivateApiHostHistory createFromParcel(Parcel source) {
            return new PrivateApiHostHistory(source);
        }

        @Override
        public PrivateApiHostHistory[] newArray(int size) {
            return new PrivateApiHostHistory[size];
        }
    };
}
