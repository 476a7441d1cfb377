/*
 * Parcelable holder for a URL and an access token, also readable by Gson through the
 * SerializedName keys. writeToParcel, readFromParcel and the Parcel constructor all use the order
 * getUrl, then access_token.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppCategoryParams implements Parcelable {
    @SerializedName("getUrl")
    public String getUrl;
    @SerializedName("access_token")
    public String access_token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes, the Parcel constructor and readFromParcel must change with it, or
        // the two strings come back swapped.
        dest.writeString(this.getUrl);
        dest.writeString(this.access_token);
    }

    /**
     * Refills an existing instance in place instead of creating one, using the same order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.getUrl = source.readString();
        this.access_token = source.readString();
    }

    public AppCategoryParams() {
    }

    protected AppCategoryParams(Parcel in) {
        this.getUrl = in.readString();
        this.access_token = in.readString();
    }

    public static final Creator<AppCategoryParams> CREATOR = new Creator<AppCategoryParams>() {
        @Override
        public AppCategoryParams createFromParcel(Parcel source) {
            return new AppCategoryParams(source);
        }

        @Override
        public AppCategoryParams[] newArray(int size) {
            return new AppCategoryParams[size];
        }
    };
}
