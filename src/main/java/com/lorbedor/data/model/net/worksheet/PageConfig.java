/*
 * Holds a single shareVisible flag, read from JSON by Gson and exposed through a getter and
 * setter, and stores it in an Android Parcel as one byte.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PageConfig implements Parcelable {
    @SerializedName("shareVisible")
    private boolean shareVisible;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.shareVisible ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the byte back the same way the Parcel constructor does; any nonzero byte counts as
     * true.
     */
    public void readFromParcel(Parcel source) {
        this.shareVisible = source.readByte() != 0;
    }

    public PageConfig() {
    }

    protected PageConfig(Parcel in) {
        this.shareVisible = in.readByte() != 0;
    }

    public static final Creator<PageConfig> CREATOR = new Creator<PageConfig>() {
        @Override
        public PageConfig createFromParcel(Parcel source) {
            return new PageConfig(source);
        }

        @Override
        public PageConfig[] newArray(int size) {
            return new PageConfig[size];
        }
    };

    public boolean isShareVisible() {
        return shareVisible;
    }

    public void setShareVisible(boolean shareVisible) {
        this.shareVisible = shareVisible;
    }
}
