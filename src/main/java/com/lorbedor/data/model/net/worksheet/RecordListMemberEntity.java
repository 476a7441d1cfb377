/*
 * Holds a member's account id, full name, avatar and int status as Gson reads them from JSON, and
 * passes them through an Android Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordListMemberEntity implements Parcelable {
    /**
     * When reading, Gson accepts either accountId or account_id (and below, fullname or
     * full_name), but when writing it uses only the first name of each.
     */
    @SerializedName(value = "accountId", alternate = "account_id")
    public String mAccountId;
    @SerializedName( value = "fullname", alternate = "full_name")
    public String mFullname;
    @SerializedName("avatar")
    public String mAvatar;
    /**
     * Stays 0 when the JSON has no status key.
     */
    @SerializedName("status")
    public int mStatus;

    public RecordListMemberEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeString(this.mFullname);
        dest.writeString(this.mAvatar);
        dest.writeInt(this.mStatus);
    }

    protected RecordListMemberEntity(Parcel in) {
        this.mAccountId = in.readString();
        this.mFullname = in.readString();
        this.mAvatar = in.readString();
        this.mStatus = in.readInt();
    }

    public static final Creator<RecordListMemberEntity> CREATOR = new Creator<RecordListMemberEntity>() {
        @Override
        public RecordListMemberEntity createFromParcel(Parcel source) {
            return new RecordListMemberEntity(source);
        }

        @Override
        public RecordListMemberEntity[] newArray(int size) {
            return new RecordListMemberEntity[size];
        }
    };
}
