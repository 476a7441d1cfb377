/*
 * Holds the account id, full name and avatar of a user attached to a referenced message, filled
 * from JSON through Gson field names and sent inside MsgRefer as a Parcelable. The three strings
 * are written and read in the same fixed order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgReferUserEntity extends BaseModel implements Parcelable {
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar")
    public String avatar;

    public MsgReferUserEntity() {
        // Gson uses this no-arg constructor and then overwrites fields present in the JSON, so a
        // payload without account_id keeps this random UUID.
        accountId = UUID.randomUUID().toString();
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other shifts every value.
     */
    protected MsgReferUserEntity(Parcel in) {
        this.accountId = in.readString();
        this.fullName = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgReferUserEntity> CREATOR = new Creator<MsgReferUserEntity>() {
        @Override
        public MsgReferUserEntity createFromParcel(Parcel source) {
            return new MsgReferUserEntity(source);
        }

        @Override
        public MsgReferUserEntity[] newArray(int size) {
            return new MsgReferUserEntity[size];
        }
    };
}
