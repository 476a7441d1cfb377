/*
 * Holds an event filter's default-value setup as three raw strings, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable. The function config
 * stays a JSON string until getDefaultfunc parses it into a ControlDefaultFunc, while
 * getDefaultfuncString hands back the unparsed text. writeToParcel, readFromParcel and the Parcel
 * constructor must all keep the same field order: defaulttype, defaultfunc, dynamicsrc.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ControlEventFilterSetting implements Parcelable {
    // 默认值发起方式
    @SerializedName("defaulttype")
    private String defaulttype;
    // 默认值函数配置，json
    @SerializedName("defaultfunc")
    private String defaultfunc;
    // 动态取数配置
    @SerializedName("dynamicsrc")
    private String dynamicsrc;

    /**
     * Parses anew on every call with a fresh Gson, so repeated calls give separate objects; a null
     * defaultfunc yields null, and text that is not valid JSON makes Gson throw.
     */
    public ControlDefaultFunc getDefaultfunc() {
        Gson gson = new Gson();
        return gson.fromJson(defaultfunc, ControlDefaultFunc.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaulttype);
        dest.writeString(this.defaultfunc);
        dest.writeString(this.dynamicsrc);
    }

    /**
     * Refills this existing instance instead of building a new one, reading in the order
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        this.defaulttype = in.readString();
        this.defaultfunc = in.readString();
        this.dynamicsrc = in.readString();
    }

    public ControlEventFilterSetting() {
    }

    protected ControlEventFilterSetting(Parcel in) {
        this.defaulttype = in.readString();
        this.defaultfunc = in.readString();
        this.dynamicsrc = in.readString();
    }

    public static final Creator<ControlEventFilterSetting> CREATOR = new Creator<ControlEventFilterSetting>() {
        @Override
        public ControlEventFilterSetting createFromParcel(Parcel source) {
            return new ControlEventFilterSetting(source);
        }

        @Override
        public ControlEventFilterSetting[] newArray(int size) {
            return new ControlEventFilterSetting[size];
        }
    };

    public String getDefaultfuncString() {
        return defaultfunc;
    }

    public String getDefaulttype() {
        return defaulttype;
    }

    public String getDynamicsrc() {
        return dynamicsrc;
    }

    public void setDefaultfunc(String defaultfunc) {
        this.defaultfunc = defaultfunc;
    }

    public void setDefaulttype(String defaulttype) {
        this.defaulttype = defaulttype;
    }

    public void setDynamicsrc(String dynamicsrc) {
        this.dynamicsrc = dynamicsrc;
    }
}
