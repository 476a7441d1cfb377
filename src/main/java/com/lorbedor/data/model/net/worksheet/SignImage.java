/*
 * Describes a stored signature image by bucket, key, URL and server, filled by Gson from JSON keys
 * of the same names and passed between Android components as a Parcelable. The fields are private
 * and reached through getters and setters. The Parcel layout is bucket, key, url and server, in
 * that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignImage implements Parcelable {

    @SerializedName(value = "bucket")
    private int bucket;
    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "server")
    private String server;

    /**
     * readFromParcel and the Parcel constructor expect exactly this sequence, one int followed by
     * three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
        dest.writeString(this.url);
        dest.writeString(this.server);
    }

    /**
     * Overwrites all four fields of this instance; the Parcel must be positioned at the start of
     * data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.bucket = source.readInt();
        this.key = source.readString();
        this.url = source.readString();
        this.server = source.readString();
    }

    public SignImage() {
    }

    protected SignImage(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
        this.url = in.readString();
        this.server = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, so the fields need no setters
     * during unparcelling.
     */
    public static final Creator<SignImage> CREATOR = new Creator<SignImage>() {
        @Override
        public SignImage createFromParcel(Parcel source) {
            return new SignImage(source);
        }

        @Override
        public SignImage[] newArray(int size) {
            return new SignImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getServer() {
        return server;
    }

    public String getUrl() {
        return url;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
