/*
 * A language-specific record for a project, filled from JSON by Gson, passed between Android
 * components as a Parcelable and stored in SQLite by CompanyLangInfo_Table. The Parcel constructor
 * and readFromParcel both read fields in the order writeToParcel writes them. Any change to one of
 * these three must be made to all of them.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyLangInfo extends BaseModel implements Parcelable {
    @SerializedName("projectId")
    public String projectId;

    @SerializedName("correlationId")
    public String correlationId;

    @SerializedName("langType")
    public int langType;

    @SerializedName("type")
    public int type;

    /**
     * Gson fills this from the JSON key "data". The table stores it as JSON text in a column named
     * mNameDatas.
     */
    @SerializedName("data")
    public List<HashMap<String, String>> mNameDatas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.correlationId);
        dest.writeInt(this.langType);
        dest.writeInt(this.type);
        // writeList writes the list's size and then each map. The readers must get it back last,
        // after the two ints.
        dest.writeList(this.mNameDatas);
    }

    public void readFromParcel(Parcel source) {
        this.projectId = source.readString();
        this.correlationId = source.readString();
        this.langType = source.readInt();
        this.type = source.readInt();
        // readList appends into the list it is given, so a fresh list is made first and any
        // previous maps are dropped.
        this.mNameDatas = new ArrayList<HashMap<String, String>>();
        source.readList(this.mNameDatas, HashMap.class.getClassLoader());
    }

    public CompanyLangInfo() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel. Changes here must also go into
     * readFromParcel.
     */
    protected CompanyLangInfo(Parcel in) {
        this.projectId = in.readString();
        this.correlationId = in.readString();
        this.langType = in.readInt();
        this.type = in.readInt();
        this.mNameDatas = new ArrayList<HashMap<String, String>>();
        in.readList(this.mNameDatas, HashMap.class.getClassLoader());
    }

    public static final Creator<CompanyLangInfo> CREATOR = new Creator<CompanyLangInfo>() {
        @Override
        public CompanyLangInfo createFromParcel(Parcel source) {
            return new CompanyLangInfo(source);
        }

        @Override
        public CompanyLangInfo[] newArray(int size) {
            return new CompanyLangInfo[size];
        }
    };
}
