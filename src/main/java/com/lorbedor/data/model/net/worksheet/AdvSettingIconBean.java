/*
 * Carries a single icon URL that Gson reads from JSON and that can be passed inside a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvSettingIconBean implements Parcelable {
    public AdvSettingIconBean() {
    }

    @SerializedName("iconUrl")
    public String iconUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
    }

    /**
     * Refills an existing instance with the same single read as the Parcel constructor, so both
     * must follow writeToParcel if fields are added.
     */
    public void readFromParcel(Parcel source) {
        this.iconUrl = source.readString();
    }

    protected AdvSettingIconBean(Parcel in) {
        this.iconUrl = in.readString();
    }

    public static final Creator<AdvSettingIconBean> CREATOR = new Creator<AdvSettingIconBean>() {
        @Override
        public AdvSettingIconBean createFromParcel(Parcel source) {
            return new AdvSettingIconBean(source);
        }

        @Override
        public AdvSettingIconBean[] newArray(int size) {
            return new AdvSettingIconBean[size];
        }
    };
}
