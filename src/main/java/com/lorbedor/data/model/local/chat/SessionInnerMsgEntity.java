/*
 * Carries a message entry with from and to users, a message body, a card, a time, a type and a
 * send status. Gson reads it from JSON and it moves between components as a Parcelable; Session
 * holds one in its msg field. clone deep-copies the nested user, message and card objects.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

/**
 * root模型里面携带的Msg实体bean
 */
public class SessionInnerMsgEntity extends BaseModel implements Parcelable, Cloneable {
    /**
     * Random UUID for each new instance; Gson and the Parcel constructor replace it when the data
     * supplies an id.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("from")
    public SessionUser from;
    @SerializedName("to")
    public SessionUser to;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("sendStatus")
    public int sendStatus;
    @SerializedName("card")
    public MsgCard msgCard;
    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public int type;
    /**
     * Gson accepts either "wdAdminid" or "wdadminid" when reading and writes "wdAdminid".
     */
    @SerializedName(value = "wdAdminid", alternate = {"wdadminid"})
    public String wdAdminid;

    public SessionInnerMsgEntity() {
    }

    /**
     * super.clone already copies every field shallowly. The nested from, to, msg and msgCard
     * objects are then replaced by their own clones, so the copy shares none of them with the
     * original. Strings and primitives, wdAdminid included, stay as copied. On
     * CloneNotSupportedException the trace is printed and null returned, so callers must handle
     * null.
     */
    @Override
    protected Object clone() {
        try {
            SessionInnerMsgEntity entity = (SessionInnerMsgEntity) super.clone();
            entity.id = id;
            entity.iswd = iswd;
            entity.from = from != null ? from.clone() : null;
            entity.to = to != null ? to.clone() : null;
            entity.msg = msg != null ? msg.clone() : null;
            entity.sendStatus = sendStatus;
            entity.type = type;
            entity.msgCard = msgCard != null ? msgCard.clone() : null;
            entity.time = time;
            return entity;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.type);
        dest.writeParcelable(this.msgCard, flags);
        dest.writeString(this.time);
        dest.writeString(this.wdAdminid);
    }

    /**
     * Reads in writeToParcel's order; a null nested object written by writeParcelable comes back
     * as null.
     */
    protected SessionInnerMsgEntity(Parcel in) {
        this.id = in.readString();
        this.iswd = in.readByte() != 0;
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.to = in.readParcelable(SessionUser.class.getClassLoader());
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sendStatus = in.readInt();
        this.type = in.readInt();
        this.msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        this.time = in.readString();
        this.wdAdminid = in.readString();
    }

    public static final Creator<SessionInnerMsgEntity> CREATOR = new Creator<SessionInnerMsgEntity>() {
        @Override
        public SessionInnerMsgEntity createFromParcel(Parcel source) {
            return new SessionInnerMsgEntity(source);
        }

        @Override
        public SessionInnerMsgEntity[] newArray(int size) {
            return new SessionInnerMsgEntity[size];
        }
    };
}
