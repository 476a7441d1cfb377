/*
 * Carries an access token and a cookie key-value pair parsed by Gson from the access_token,
 * cookie_key and cookie_value keys, and parcels the three strings.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YouzanTokenEntity implements Parcelable {

    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("cookie_key")
    public String mCookieKey;

    @SerializedName("cookie_value")
    public String mCookieValue;

    public YouzanTokenEntity() {

    }

    /**
     * Reads the three strings in the order writeToParcel writes them: token, then cookie key, then
     * cookie value.
     */
    protected YouzanTokenEntity(Parcel in) {
        mAccessToken = in.readString();
        mCookieKey  = in.readString();
        mCookieValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccessToken);
        dest.writeString(mCookieKey);
        dest.writeString(mCookieValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YouzanTokenEntity> CREATOR = new Creator<YouzanTokenEntity>() {
        @Override
        public YouzanTokenEntity createFromParcel(Parcel in) {
            return new YouzanTokenEntity(in);
        }

        @Override
        public YouzanTokenEntity[] newArray(int size) {
            return new YouzanTokenEntity[size];
        }
    };
}
