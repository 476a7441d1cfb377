/*
 * Holds one translation record: ids tying it to an app, a parent and a language, a type code from
 * LangInfoDetailType, and a map from the key constants below to translated strings. Gson fills the
 * fields through their SerializedName names, and LangInfoDetail_Table stores them with curUserId
 * and id as the key. Every text getter goes through getTableFiledValue, which falls back to an
 * empty string. Parcelling writes the base class field first, then this class's fields in a fixed
 * order that the Parcel constructor and readFromParcel read back in the same order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.HashMap;

public class LangInfoDetail extends BaseDbModel implements Parcelable {
    /**
     * Keys into mLangInfoDataMap; each text getter below passes one of them to getTableFiledValue.
     */
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String RECORDNAME = "recordName";
    public static final String HINTTEXT = "hintText";
    public static final String SUFFIX = "suffix";
    public static final String PREFIX = "prefix";
    public static final String OPEN = "open";
    public static final String OFF = "off";
    @SerializedName("appId")
    private String appId;
    @SerializedName("appLangId")
    private String appLangId;
    @SerializedName("correlationId")
    private String correlationId;
    @SerializedName("id")
    private String id;
    @SerializedName("lang")
    private int lang;
    @SerializedName("parentId")
    private String parentId;
    /**
     * Boxed so it can be null; writeToParcel uses writeValue and the table binds it with
     * bindNumberOrNull, so a null type survives both round trips.
     */
    @SerializedName("type")
    @LangInfoDetailType
    private Integer type;
    @SerializedName("data")
    public HashMap<String, String> mLangInfoDataMap;

    /**
     * True only when the map exists and holds a non-null name value, whereas getName returns an
     * empty string for a missing map or key.
     */
    public boolean getTransNameNoNull() {
        return mLangInfoDataMap != null && mLangInfoDataMap.get(NAME) != null;
    }

    public String getName() {
        return getTableFiledValue(NAME);
    }

    public String getDescription() {
        return getTableFiledValue(DESCRIPTION);
    }

    public String getRecordname() {
        return getTableFiledValue(RECORDNAME);
    }

    public String getHinttext() {
        return getTableFiledValue(HINTTEXT);
    }

    public String getSuffix() {
        return getTableFiledValue(SUFFIX);
    }

    public String getPrefix() {
        return getTableFiledValue(PREFIX);
    }

    public String getOpenText() {
        return getTableFiledValue(OPEN);
    }

    public String getOffText() {
        return getTableFiledValue(OFF);
    }

    /**
     * Returns an empty string when the map is null or lacks the key, but a key mapped to null
     * returns null: with data {"name": null}, getName gives null while getTransNameNoNull gives
     * false.
     */
    public String getTableFiledValue(String key) {
        if (mLangInfoDataMap != null && mLangInfoDataMap.containsKey(key)) {
            return mLangInfoDataMap.get(key);
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; both readers take curUserId before id, so this call must
        // stay ahead of the field writes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.correlationId);
        dest.writeValue(this.type);
        dest.writeString(this.parentId);
        dest.writeString(this.appId);
        dest.writeString(this.appLangId);
        dest.writeInt(this.lang);
        // Written as a Serializable, so both readers cast the result back to HashMap<String,
        // String>.
        dest.writeSerializable(this.mLangInfoDataMap);
    }

    /**
     * Must read in the same order writeToParcel writes: curUserId, id, correlationId, type,
     * parentId, appId, appLangId, lang, then the translation map.
     */
    public void readFromParcel(Parcel source) {
        this.curUserId = source.readString();
        this.id = source.readString();
        this.correlationId = source.readString();
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.parentId = source.readString();
        this.appId = source.readString();
        this.appLangId = source.readString();
        this.lang = source.readInt();
        this.mLangInfoDataMap = (HashMap<String, String>) source.readSerializable();
    }

    /**
     * No-arg constructor used by LangInfoDetail_Table.newInstance before loadFromCursor fills the
     * fields.
     */
    public LangInfoDetail() {
    }

    /**
     * Mirrors readFromParcel; like PlatformLangs, the base field is read first through super(in).
     */
    protected LangInfoDetail(Parcel in) {
        super(in);
        this.id = in.readString();
        this.correlationId = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = in.readString();
        this.appId = in.readString();
        this.appLangId = in.readString();
        this.lang = in.readInt();
        this.mLangInfoDataMap = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Android uses this to rebuild instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LangInfoDetail> CREATOR = new Parcelable.Creator<LangInfoDetail>() {
        @Override
        public LangInfoDetail createFromParcel(Parcel source) {
            return new LangInfoDetail(source);
        }

        @Override
        public LangInfoDetail[] newArray(int size) {
            return new LangInfoDetail[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getAppLangId() {
        return appLangId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getId() {
        return id;
    }

    public int getLang() {
        return lang;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLangId(String appLangId) {
        this.appLangId = appLangId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
