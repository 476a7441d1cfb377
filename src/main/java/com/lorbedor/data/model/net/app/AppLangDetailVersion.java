/*
 * Holds a versioned set of language details for an app, kept in the database through BaseDbModel
 * and also parcelable. Each new instance gets a random UUID as its id until setId or parcel
 * reading replaces it. writeToParcel lets the base class write its data first. Both the Parcel
 * constructor and readFromParcel must then read the fields in the same order: id, detail list,
 * appId, appLangId, version.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;
import java.util.UUID;

public class AppLangDetailVersion extends BaseDbModel {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("langInfoDetails")
    public List<LangInfoDetail> mLangInfoDetails;
    @SerializedName("appId")
    private String appId;
    @SerializedName("appLangId")
    private String appLangId;
    @SerializedName("version")
    private long version;

    public AppLangDetailVersion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class data goes first, and the read side consumes it before this class's
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeTypedList(this.mLangInfoDetails);
        dest.writeString(this.appId);
        dest.writeString(this.appLangId);
        dest.writeLong(this.version);
    }

    /**
     * Like the constructor, this reads the base-class field first.
     */
    public void readFromParcel(Parcel source) {
        // The fields of this existing instance are overwritten in place. The field order must stay
        // the same as in writeToParcel.
        this.curUserId = source.readString();
        this.id = source.readString();
        this.mLangInfoDetails = source.createTypedArrayList(LangInfoDetail.CREATOR);
        this.appId = source.readString();
        this.appLangId = source.readString();
        this.version = source.readLong();
    }

    protected AppLangDetailVersion(Parcel in) {
        // The super call consumes the base-class data first, so the reads that follow start at id.
        super(in);
        this.id = in.readString();
        this.mLangInfoDetails = in.createTypedArrayList(LangInfoDetail.CREATOR);
        this.appId = in.readString();
        this.appLangId = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<AppLangDetailVersion> CREATOR = new Parcelable.Creator<AppLangDetailVersion>() {
        @Override
        public AppLangDetailVersion createFromParcel(Parcel source) {
            return new AppLangDetailVersion(source);
        }

        @Override
        public AppLangDetailVersion[] newArray(int size) {
            return new AppLangDetailVersion[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppLangId() {
        return appLangId;
    }

    public void setAppLangId(String appLangId) {
        this.appLangId = appLangId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<LangInfoDetail> getLangInfoDetails() {
        return mLangInfoDetails;
    }

    public void setLangInfoDetails(List<LangInfoDetail> langInfoDetails) {
        mLangInfoDetails = langInfoDetails;
    }


    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
