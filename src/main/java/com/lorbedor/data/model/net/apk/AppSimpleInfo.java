/*
 * Carries the basic details for opening an app item: app id, section id, worksheet id, a URL
 * template, a creation type, project id and an optional out-link configuration. Gson maps the JSON
 * key "appSectionId" to groupId and "id" to mWorkSheetId. writeToParcel, the parcel constructor
 * and readFromParcel all use the same order: four strings, one int, one string, then a nested
 * parcelable. Any change must touch all three.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppSimpleInfo implements Parcelable {
    @SerializedName("appId") public String appId;
    @SerializedName("appSectionId") public String groupId;
    @SerializedName("id") public String mWorkSheetId;
    @SerializedName("urlTemplate") public String urlTemplate;
    @SerializedName("createType") public int createType;
    @SerializedName("projectId") public String projectId;
    @SerializedName("configuration") public OutLinkConfiguration mOutLinkConfiguration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.groupId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.urlTemplate);
        dest.writeInt(this.createType);
        dest.writeString(this.projectId);
        // writeParcelable stores the configuration's class name before its fields, so a null
        // configuration comes back as null.
        dest.writeParcelable(this.mOutLinkConfiguration, flags);
    }

    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.groupId = source.readString();
        this.mWorkSheetId = source.readString();
        this.urlTemplate = source.readString();
        this.createType = source.readInt();
        this.projectId = source.readString();
        // OutLinkConfiguration's class loader is needed to resolve the class name that
        // writeParcelable stored.
        this.mOutLinkConfiguration = source.readParcelable(OutLinkConfiguration.class.getClassLoader());
    }

    public AppSimpleInfo() {
    }

    protected AppSimpleInfo(Parcel in) {
        this.appId = in.readString();
        this.groupId = in.readString();
        this.mWorkSheetId = in.readString();
        this.urlTemplate = in.readString();
        this.createType = in.readInt();
        this.projectId = in.readString();
        this.mOutLinkConfiguration = in.readParcelable(OutLinkConfiguration.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppSimpleInfo> CREATOR = new Parcelable.Creator<AppSimpleInfo>() {
        @Override
        public AppSimpleInfo createFromParcel(Parcel source) {
            return new AppSimpleInfo(source);
        }

        @Override
        public AppSimpleInfo[] newArray(int size) {
            return new AppSimpleInfo[size];
        }
    };
}
