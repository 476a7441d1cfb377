/*
 * Holds a group message payload that Gson fills from JSON and that Android passes between
 * components as a Parcelable, with the message text held in the nested MsgEntity. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, and MsgEntity follows
 * the same rule for its single con string.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewWithDrawGroupMessageEntity implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("from")
    public String from;
    @SerializedName("gid")
    public String gid;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("logo")
    public String logo;
    /**
     * A nested object, so the JSON value under msg must be an object with a con field, not a plain
     * string.
     */
    @SerializedName("msg")
    public MsgEntity msg;
    /**
     * Parcelled as a plain int; when the JSON lacks this key, the field stays 0.
     */
    @SerializedName("sysType")
    public int sysType;
    @SerializedName("time")
    public String time;
    @SerializedName("uname")
    public String uname;
    @SerializedName("isAdmin")
    public boolean isAdmin;

    public NewWithDrawGroupMessageEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two flag bytes, logo, the
     * nested message, sysType, two more strings, then isAdmin.
     */
    protected NewWithDrawGroupMessageEntity(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.from = in.readString();
        this.gid = in.readString();
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.logo = in.readString();
        // Needs MsgEntity's class loader to resolve the nested parcelable; a null msg written by
        // writeToParcel reads back as null.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sysType = in.readInt();
        this.time = in.readString();
        this.uname = in.readString();
        this.isAdmin = in.readByte() != 0;
    }

    public static final Creator<NewWithDrawGroupMessageEntity> CREATOR = new Creator<NewWithDrawGroupMessageEntity>() {
        @Override
        public NewWithDrawGroupMessageEntity createFromParcel(Parcel source) {
            return new NewWithDrawGroupMessageEntity(source);
        }

        @Override
        public NewWithDrawGroupMessageEntity[] newArray(int size) {
            return new NewWithDrawGroupMessageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.from);
        dest.writeString(this.gid);
        // Each boolean takes one byte, 1 for true; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sysType);
        dest.writeString(this.time);
        dest.writeString(this.uname);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    }

    /**
     * Declared static, so its CREATOR can build instances without an enclosing
     * NewWithDrawGroupMessageEntity.
     */
    public static class MsgEntity implements Parcelable {
        /**
         * con : 为你智能推荐：https://tencent.com/xxxx https://baidu.com/xxxx https://google.com/fff https://fb.com/hhh
         */

        @SerializedName("con")
        public String con;

        public MsgEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The con string is this class's whole parcel content, and the constructor below reads
            // it back.
            dest.writeString(this.con);
        }

        protected MsgEntity(Parcel in) {
            this.con = in.readString();
        }

        public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
            @Override
            public MsgEntity createFromParcel(Parcel source) {
                return new MsgEntity(source);
            }

            @Override
            public MsgEntity[] newArray(int size) {
                return new MsgEntity[size];
            }
        };
    }
}
