/*
 * Describes one application entry inside an apk: its type, id, name and three icon fields. Gson
 * maps it from JSON, and it moves between components as a Parcelable. writeToParcel writes the int
 * type and then five strings, and the parcel constructor reads them back in the same order. A new
 * field must go at the same position in both.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApkApplication implements Parcelable {
    /**
     * These are source-retained codes for appType and exist only at compile time; for example, a
     * folder entry arrives as "appType": 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppType {
        int WORK_SHEET = 3;
        int FOLDER = 4;
        int PROJECT = 5;
    }
    @SerializedName("appType") public int appType;
    @SerializedName("appId") public String appId;
    @SerializedName("appName") public String appName;
    @SerializedName("icon") public String icon;
    @SerializedName("iconUrl") public String iconUrl;
    @SerializedName("iconColor") public String iconColor;

    public ApkApplication() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appType);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconColor);
    }

    protected ApkApplication(Parcel in) {
        this.appType = in.readInt();
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.iconColor = in.readString();
    }

    public static final Creator<ApkApplication> CREATOR = new Creator<ApkApplication>() {
        @Override
        public ApkApplication createFromParcel(Parcel source) {
            return new ApkApplication(source);
        }

        @Override
        public ApkApplication[] newArray(int size) {
            return new ApkApplication[size];
        }
    };
}
