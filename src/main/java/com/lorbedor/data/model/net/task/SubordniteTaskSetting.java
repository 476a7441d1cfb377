/*
 * Stores per-account settings: account id, avatar, full name, a hidden flag and a Type code, which
 * Gson maps from matching JSON keys. It is parceled as three strings, the int type and a byte for
 * hidden, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubordniteTaskSetting implements Parcelable {
    /**
     * Source-only int codes 1 to 4 for type; nothing in this class checks that type holds one of
     * them, and a default-constructed object has type 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int MYSELF = 1;
        int UNDEFINED = 2;
        int SUBORDINATE = 3;
        int ATTENTION = 4;
    }

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("hidden")
    public boolean hidden;

    @SerializedName("type")
    public int type;

    public SubordniteTaskSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.avatar);
        dest.writeString(this.fullname);
        dest.writeInt(this.type);
        // hidden is written after type, so the reader must call readInt before readByte.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    protected SubordniteTaskSetting(Parcel in) {
        this.accountId = in.readString();
        this.avatar = in.readString();
        this.fullname = in.readString();
        this.type = in.readInt();
        this.hidden = in.readByte() != 0;
    }

    public static final Creator<SubordniteTaskSetting> CREATOR = new Creator<SubordniteTaskSetting>() {
        @Override
        public SubordniteTaskSetting createFromParcel(Parcel source) {
            return new SubordniteTaskSetting(source);
        }

        @Override
        public SubordniteTaskSetting[] newArray(int size) {
            return new SubordniteTaskSetting[size];
        }
    };
}
