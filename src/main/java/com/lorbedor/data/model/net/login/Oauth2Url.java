/*
 * Wraps a single url string, read from JSON through Gson, and passes it between Android components
 * as a Parcelable.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Oauth2Url implements Parcelable {

    @SerializedName("url")
    public String url;

    public Oauth2Url() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Refills an existing instance from a Parcel. It reads the one string that writeToParcel
     * writes, just as the constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.url = source.readString();
    }

    protected Oauth2Url(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Oauth2Url> CREATOR = new Parcelable.Creator<Oauth2Url>() {
        @Override
        public Oauth2Url createFromParcel(Parcel source) {
            return new Oauth2Url(source);
        }

        @Override
        public Oauth2Url[] newArray(int size) {
            return new Oauth2Url[size];
        }
    };
}
