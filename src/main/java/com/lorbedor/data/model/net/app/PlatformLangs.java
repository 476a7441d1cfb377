/*
 * Holds one platform text entry: a key and its value as sent by the server, plus a language code
 * and project id that callers set through setters. PlatformLangs_Table stores it with curUserId,
 * key and lang as the key, so one key can have a value per language. Parcelling writes the base
 * field first, then key, value, projectId and lang.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class PlatformLangs extends BaseDbModel implements Parcelable{

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;
    /**
     * Not annotated; setters fill them, and Gson's default naming would match only a JSON name
     * equal to the field name.
     */
    private int lang;
    private String projectId;

    public String getKey() {
        return key;
    }

    public int getLang() {
        return lang;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lang is written last although declared earlier; both readers follow this write order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.projectId);
        dest.writeInt(this.lang);
    }

    /**
     * Reads the base-class field first, as writeToParcel writes it first, then this class's fields.
     */
    public void readFromParcel(Parcel source) {
        this.curUserId = source.readString();
        this.key = source.readString();
        this.value = source.readString();
        this.projectId = source.readString();
        this.lang = source.readInt();
    }

    public PlatformLangs() {
    }

    /**
     * super(in) reads the base field first, matching writeToParcel.
     */
    protected PlatformLangs(Parcel in) {
        super(in);
        this.key = in.readString();
        this.value = in.readString();
        this.projectId = in.readString();
        this.lang = in.readInt();
    }

    public static final Parcelable.Creator<PlatformLangs> CREATOR = new Parcelable.Creator<PlatformLangs>() {
        @Override
        public PlatformLangs createFromParcel(Parcel source) {
            return new PlatformLangs(source);
        }

        @Override
        public PlatformLangs[] newArray(int size) {
            return new PlatformLangs[size];
        }
    };
}
