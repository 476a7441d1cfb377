/*
 * Records one message reference for a session, with its time, msgid and an int type, and travels
 * both through Gson and as a Parcelable. BaseModel and the companion table adapter persist it
 * keyed on id.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class SessionAtMsgEntity extends BaseModel implements Parcelable {
    /**
     * Each new instance gets a random UUID as its primary key; the Parcel constructor and the
     * table adapter overwrite it with the stored value.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("time")
    public String time;
    @SerializedName("msgid")
    public String msgid;
    @SerializedName("type")
    public int type;

    public SessionAtMsgEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.time);
        dest.writeString(this.msgid);
        dest.writeInt(this.type);
    }

    protected SessionAtMsgEntity(Parcel in) {
        this.id = in.readString();
        this.time = in.readString();
        this.msgid = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<SessionAtMsgEntity> CREATOR = new Creator<SessionAtMsgEntity>() {
        @Override
        public SessionAtMsgEntity createFromParcel(Parcel source) {
            return new SessionAtMsgEntity(source);
        }

        @Override
        public SessionAtMsgEntity[] newArray(int size) {
            return new SessionAtMsgEntity[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface AtMsgType {
        int At = 1;
        int Reply = 2;
    }
}
