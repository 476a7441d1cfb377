/*
 * Holds one push message payload. Gson fills it from the JSON keys named in the annotations, and
 * Android components pass it between them as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework. Adding or reordering a field therefore needs matching edits in both methods. The id
 * has no JSON key; it is written first, so it survives parceling.
 */
package com.lorbedor.presentation.util.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.chat.Session;

import java.util.UUID;

public class PushEntity implements Parcelable {
    /**
     * A new random int is drawn from a fresh UUID hash on every construction. The Parcel
     * constructor then overwrites it with the written value, so a parcel round trip keeps the same
     * id instead of drawing a new one.
     */
    public int id = UUID.randomUUID().hashCode();
    @SerializedName("type")
    public int type;
    @SerializedName("entityid")
    public String entityid;
    @SerializedName("url")
    public String url;
    @SerializedName("content")
    public String content;
    @SerializedName("session")
    public Session session;
    @SerializedName("messageid")
    public String messageid;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("badge")
    public int badgeNum;
    @SerializedName("appid")
    public String appId;
    @SerializedName("viewid")
    public String viewId;
    @SerializedName("uniqueid")
    public String mUniquedId;

    public PushEntity() {
    }

    @Deprecated
    public PushEntity(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PushEntity(int type, String entityid, String url) {
        this.type = type;
        this.entityid = entityid;
        this.url = url;
    }

    /**
     * Reads must mirror writeToParcel field for field; a skipped or swapped read shifts every
     * later value.
     */
    protected PushEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        entityid = in.readString();
        url = in.readString();
        content = in.readString();
        // Session is read with its own class loader, matching the writeParcelable call in
        // writeToParcel.
        session = in.readParcelable(Session.class.getClassLoader());
        messageid = in.readString();
        // The boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        iswd = in.readByte() != 0;
        badgeNum = in.readInt();
        appId = in.readString();
        viewId = in.readString();
        mUniquedId = in.readString();
    }

    @Override
    public String toString() {
        // badgeNum, appId, viewId and mUniquedId are left out of this text.
        return "PushEntity{" +
                "id=" + id +
                ", type=" + type +
                ", entityid='" + entityid + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", session=" + session +
                ", messageid='" + messageid + '\'' +
                ", iswd=" + iswd +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(entityid);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeParcelable(session, flags);
        dest.writeString(messageid);
        dest.writeByte(iswd ? (byte) 1 : 0);
        dest.writeInt(badgeNum);
        dest.writeString(appId);
        dest.writeString(viewId);
        dest.writeString(mUniquedId);
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
