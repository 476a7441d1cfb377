/*
 * Holds one chat message: text in con, an optional attached MsgFileEntity and a source int, keyed
 * by a string id. DBFlow stores it as a BaseModel, with MsgEntity_Table mapping its columns. It
 * moves between Android components as a Parcelable, and clone copies it together with its
 * attachment.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

/**
 * 消息
 */
public class MsgEntity extends BaseModel implements Parcelable, Cloneable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    public int source = 0;

    @SerializedName("con")
    public String con;

    @SerializedName("files")
    public MsgFileEntity fileEntity;

    public MsgEntity() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, con, fileEntity, source).
     * The parcelled id replaces the random id set by the field initializer.
     */
    protected MsgEntity(Parcel in) {
        id = in.readString();
        con = in.readString();
        fileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        source = in.readInt();
    }

    public MsgEntity(MsgFileEntity fileEntity, String con) {
        this.fileEntity = fileEntity;
        this.con = con;
    }

    @Override
    public MsgEntity clone() {
        try {
            MsgEntity locationBean = (MsgEntity) super.clone();
            locationBean.id = this.id;
            locationBean.con = this.con;
            // The attachment is cloned too, so editing the copy's file leaves the original alone.
            // source and every other field come across through the shallow super.clone.
            locationBean.fileEntity = this.fileEntity != null ? this.fileEntity.clone() : null;

            return locationBean;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
        @Override
        public MsgEntity createFromParcel(Parcel in) {
            return new MsgEntity(in);
        }

        @Override
        public MsgEntity[] newArray(int size) {
            return new MsgEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(con);
        dest.writeParcelable(fileEntity, flags);
        dest.writeInt(source);
    }
}
