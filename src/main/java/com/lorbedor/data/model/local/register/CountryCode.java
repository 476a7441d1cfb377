/*
 * Holds an integer code with zh and en strings that Gson fills from JSON, Android passes between
 * components as a Parcelable, and CountryCode_Table stores in SQLite with a primary key made of
 * the inherited curUserId and id. Instances sort by en and compare equal on code, zh and en,
 * ignoring id.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.UUID;

public class CountryCode extends BaseDbModel implements Parcelable, Comparable<CountryCode> {
    @SerializedName("code")
    public int code;
    @SerializedName("zh")
    public String zh;
    @SerializedName("en")
    public String en;
    /**
     * Each new instance gets a fresh random UUID. The parcel constructor and
     * CountryCode_Table.loadFromCursor overwrite it with the stored value, so a restored entry
     * keeps its key.
     */
    String id = UUID.randomUUID().toString();

    public CountryCode() {
    }

    /**
     * If this instance's zh or en is null or empty, it equals nothing, not even itself. Otherwise
     * both sides must match on code, zh and en.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CountryCode && !TextUtils.isEmpty(zh) && !TextUtils.isEmpty(en)) {
            if (code == ((CountryCode) o).code) {
                if (zh.equals(((CountryCode) o).zh) && en.equals(((CountryCode) o).en)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Orders by en with String.compareTo, so uppercase letters sort before lowercase; a null en on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(CountryCode o) {
        return en.compareTo(o.en);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields are written first and read first through super(in), so both sides stay
        // aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeString(this.zh);
        dest.writeString(this.en);
        dest.writeString(this.id);
    }

    protected CountryCode(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.zh = in.readString();
        this.en = in.readString();
        this.id = in.readString();
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
