/*
 * Holds two switches for a custom page component, newTab and reload, read by Gson from keys of the
 * same names and passed between components as a Parcelable. Each flag is parcelled as a single
 * byte, with newTab first.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomPageComponentConfig implements Parcelable {
    @SerializedName("newTab") public boolean newTab;
    @SerializedName("reload") public boolean reload;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.newTab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reload ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place using the same byte order as writeToParcel; a non-zero byte
     * means true.
     */
    public void readFromParcel(Parcel source) {
        this.newTab = source.readByte() != 0;
        this.reload = source.readByte() != 0;
    }

    public CustomPageComponentConfig() {
    }

    /**
     * Mirrors readFromParcel; CREATOR uses it to build a fresh instance from a parcel.
     */
    protected CustomPageComponentConfig(Parcel in) {
        this.newTab = in.readByte() != 0;
        this.reload = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomPageComponentConfig> CREATOR = new Parcelable.Creator<CustomPageComponentConfig>() {
        @Override
        public CustomPageComponentConfig createFromParcel(Parcel source) {
            return new CustomPageComponentConfig(source);
        }

        @Override
        public CustomPageComponentConfig[] newArray(int size) {
            return new CustomPageComponentConfig[size];
        }
    };
}
