package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A withdrawn one-to-one message, parsed with Gson via the SerializedName keys.
 */
public class NewWithdrawUserMessageEntity implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    @SerializedName("uname")
    public String uname;

    public NewWithdrawUserMessageEntity() {
    }

    protected NewWithdrawUserMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.uname = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.uname);
    }

    public static final Creator<NewWithdrawUserMessageEntity> CREATOR = new Creator<NewWithdrawUserMessageEntity>() {
        @Override
        public NewWithdrawUserMessageEntity createFromParcel(Parcel source) {
            return new NewWithdrawUserMessageEntity(source);
        }

        @Override
        public NewWithdrawUserMessageEntity[] newArray(int size) {
            return new NewWithdrawUserMessageEntity[size];
        }
    };
}
