/*
 * Event with a sender, a gid, a nested message and an int type, read by Gson from the from, gid,
 * msg and type keys and sent between components as a Parcel. isCurrentSession has no
 * SerializedName key, so Gson maps it by its field name, and in the Parcel it travels as one byte.
 * The nested MsgBean is written with writeParcelable, which records its class so that
 * readParcelable can rebuild it with MsgBean's class loader.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventGroupShake implements Parcelable{
    @SerializedName("from")
    public String from;
    @SerializedName("gid")
    public String gid;
    @SerializedName("msg")
    public MsgBean msg;
    @SerializedName("type")
    public int type;

    public boolean isCurrentSession;

    public EventGroupShake() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.gid);
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.type);
        // The boolean is stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isCurrentSession ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order as writeToParcel; changing one order without the other
     * shifts every later value.
     */
    protected EventGroupShake(Parcel in) {
        this.from = in.readString();
        this.gid = in.readString();
        this.msg = in.readParcelable(MsgBean.class.getClassLoader());
        this.type = in.readInt();
        this.isCurrentSession = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventGroupShake> CREATOR = new Parcelable.Creator<EventGroupShake>() {
        @Override
        public EventGroupShake createFromParcel(Parcel source) {
            return new EventGroupShake(source);
        }

        @Override
        public EventGroupShake[] newArray(int size) {
            return new EventGroupShake[size];
        }
    };

    public static class MsgBean implements Parcelable{
        @SerializedName("msgid")
        public String msgid;
        @SerializedName("msg")
        public String msg;
        @SerializedName("time")
        public String time;

        public MsgBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msgid);
            dest.writeString(this.msg);
            dest.writeString(this.time);
        }

        /**
         * The order msgid, msg, time must match MsgBean.writeToParcel.
         */
        protected MsgBean(Parcel in) {
            this.msgid = in.readString();
            this.msg = in.readString();
            this.time = in.readString();
        }

        public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel source) {
                return new MsgBean(source);
            }

            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };
    }
}
