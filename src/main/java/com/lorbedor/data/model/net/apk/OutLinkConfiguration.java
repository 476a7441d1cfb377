/*
 * Holds four string settings parsed from JSON by Gson into private fields, exposed through plain
 * getters and setters. It is Parcelable, and writeToParcel, readFromParcel and the Parcel
 * constructor all handle the four strings in the same order. Adding or reordering a field means
 * changing all three together.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutLinkConfiguration implements Parcelable{

    @SerializedName("customPageType")
    private String customPageType;

    @SerializedName("openType")
    private String openType;

    /**
     * Typed as String rather than boolean, so whatever text the JSON carries is stored and
     * parceled unchanged.
     */
    @SerializedName("hideHeaderBar")
    private String hideHeaderBar;

    @SerializedName("desc")
    private String desc;

    public OutLinkConfiguration() {
    }

    public String getCustomPageType() {
        return customPageType;
    }

    public String getDesc() {
        return desc;
    }

    public String getHideHeaderBar() {
        return hideHeaderBar;
    }

    public String getOpenType() {
        return openType;
    }

    public void setCustomPageType(String customPageType) {
        this.customPageType = customPageType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHideHeaderBar(String hideHeaderBar) {
        this.hideHeaderBar = hideHeaderBar;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customPageType);
        dest.writeString(this.openType);
        dest.writeString(this.hideHeaderBar);
        dest.writeString(this.desc);
    }

    /**
     * Refills an existing instance in place, reading the four strings in the order writeToParcel
     * wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.customPageType = source.readString();
        this.openType = source.readString();
        this.hideHeaderBar = source.readString();
        this.desc = source.readString();
    }

    protected OutLinkConfiguration(Parcel in) {
        this.customPageType = in.readString();
        this.openType = in.readString();
        this.hideHeaderBar = in.readString();
        this.desc = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * array of the requested size with null entries.
     */
    public static final Creator<OutLinkConfiguration> CREATOR = new Creator<OutLinkConfiguration>() {
        public OutLinkConfiguration createFromParcel(Parcel source) {
            return new OutLinkConfiguration(source);
        }

        public OutLinkConfiguration[] newArray(int size) {
            return new OutLinkConfiguration[size];
        }
    };
}
