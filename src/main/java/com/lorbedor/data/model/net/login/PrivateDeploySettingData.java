/*
 * Wraps the deploy-setting JSON response, pairing the data object with an integer state, and
 * parcels both.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateDeploySettingData implements Parcelable {

    @SerializedName("data")
    public PrivateDeploySetting data;
    @SerializedName("state")
    public int state;

    public PrivateDeploySettingData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested setting is written first, so the Parcel constructor reads it first. A null
        // data is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.state);
    }

    protected PrivateDeploySettingData(Parcel in) {
        this.data = in.readParcelable(PrivateDeploySetting.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<PrivateDeploySettingData> CREATOR = new Parcelable.Creator<PrivateDeploySettingData>() {
        @Override
        public PrivateDeploySettingData createFromParcel(Parcel source) {
            return new PrivateDeploySettingData(source);
        }

        @Override
        public PrivateDeploySettingData[] newArray(int size) {
            return new PrivateDeploySettingData[size];
        }
    };
}
