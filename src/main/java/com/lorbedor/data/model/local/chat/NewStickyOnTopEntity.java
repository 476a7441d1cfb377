/*
 * Holds one chat session entry that Gson fills from JSON and that Android passes between
 * components as a Parcelable. The @SerializedName values give the JSON keys, and three of them
 * differ from the field names: show_badge, msg and top_info. writeToParcel, the Parcel constructor
 * used by CREATOR and readFromParcel must all handle the fields in the same order; a field added
 * to one and not the others shifts every later read.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewStickyOnTopEntity implements Parcelable {

    /**
     * Gson matches fields by these keys; a key missing from the JSON leaves the field at its Java
     * default of false, 0 or null.
     */
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;
    @SerializedName("isSilent")
    public boolean isSilent;
    @SerializedName("show_badge")
    public boolean mShowBadge;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("from")
    public SessionUser from;
    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("value")
    public String value;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("msg")
    public MsgEntity msgEntity;
    @SerializedName("pid")
    public String pid;
    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public int type;
    @SerializedName("top_info")
    public SessionMsgTopEntity isTop;

    public NewStickyOnTopEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written along with their class name, so reading them needs a
        // class loader that can resolve SessionUser, MsgEntity and SessionMsgTopEntity; a null
        // reference is written as null and read back as null.
        dest.writeParcelable(this.from, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.msgEntity, flags);
        dest.writeParcelable(this.isTop, flags);
        // Each boolean takes one byte, 1 for true; on reading, any non-zero byte counts as true.
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeString(this.pid);
        dest.writeString(this.value);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.time);
        // isSilent and mShowBadge are written after the strings, and both readers below read them
        // in that same position.
        dest.writeByte(this.isSilent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowBadge ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel; it repeats the reads of the
     * Parcel constructor, so the two must change together.
     */
    public void readFromParcel(Parcel source) {
        this.from = source.readParcelable(SessionUser.class.getClassLoader());
        this.type = source.readInt();
        this.msgEntity = source.readParcelable(MsgEntity.class.getClassLoader());
        this.isTop = source.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        this.iswd = source.readByte() != 0;
        this.isPush = source.readByte() != 0;
        this.isPost = source.readByte() != 0;
        this.isForbiddenSpeak = source.readByte() != 0;
        this.isForbiddenInvite = source.readByte() != 0;
        this.pid = source.readString();
        this.value = source.readString();
        this.name = source.readString();
        this.logo = source.readString();
        this.time = source.readString();
        this.isSilent = source.readByte() != 0;
        this.mShowBadge = source.readByte() != 0;
    }

    /**
     * Called through CREATOR when the object is rebuilt; the parcel must be positioned at the
     * start of this object's data.
     */
    protected NewStickyOnTopEntity(Parcel in) {
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.type = in.readInt();
        this.msgEntity = in.readParcelable(MsgEntity.class.getClassLoader());
        this.isTop = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        this.iswd = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.pid = in.readString();
        this.value = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.time = in.readString();
        this.isSilent = in.readByte() != 0;
        this.mShowBadge = in.readByte() != 0;
    }

    public static final Creator<NewStickyOnTopEntity> CREATOR = new Creator<NewStickyOnTopEntity>() {
        @Override
        public NewStickyOnTopEntity createFromParcel(Parcel source) {
            return new NewStickyOnTopEntity(source);
        }

        @Override
        public NewStickyOnTopEntity[] newArray(int size) {
            return new NewStickyOnTopEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
