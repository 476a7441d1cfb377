/*
 * Holds a reference to another chat message (ids, text, time, an embedded user and the iswd flag),
 * filled from JSON through Gson field names and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgRefer extends BaseModel implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("msgid")
    public String msgid;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public String time;
    @SerializedName("user")
    public MsgReferUserEntity user;

    @SerializedName("iswd")
    public boolean iswd;

    public MsgRefer() {
        // A fresh instance gets a random UUID id, so it has a distinct id even when no id is
        // supplied later.
        id = UUID.randomUUID().toString();
    }

    protected MsgRefer(Parcel in) {
        this.id = in.readString();
        this.msgid = in.readString();
        this.msg = in.readString();
        this.time = in.readString();
        // The nested user is read with MsgReferUserEntity's class loader so its CREATOR can be
        // found; a null written by writeParcelable comes back as null.
        this.user = (MsgReferUserEntity) in.readParcelable(MsgReferUserEntity.class.getClassLoader());
        // The boolean travels as one byte; any nonzero byte reads as true.
        this.iswd = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.msgid);
        dest.writeString(this.msg);
        dest.writeString(this.time);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild MsgRefer objects and arrays from a Parcel.
     */
    public static final Creator<MsgRefer> CREATOR = new Creator<MsgRefer>() {
        @Override
        public MsgRefer createFromParcel(Parcel source) {
            return new MsgRefer(source);
        }

        @Override
        public MsgRefer[] newArray(int size) {
            return new MsgRefer[size];
        }
    };
}
