/*
 * Describes one chat group session: Gson fills it from JSON, DBFlow saves it through BaseModel
 * using the companion table adapter, and the Parcelable methods pass it between components. The
 * table adapter stores only id and the three flags, so name and memberCount survive JSON and
 * Parcel round trips but not a database load.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class SessionGroupEntity extends BaseModel implements android.os.Parcelable {

    /**
     * Each new object starts with a random UUID, so an id is present even when the JSON omits it;
     * values from JSON or from a Parcel replace it.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    /**
     * name
     */
    @SerializedName("name")
    public String name;

    /**
     * 成员个数
     */
    @SerializedName("member_count")
    public int memberCount;

    /**
     * 是否禁止说话
     */
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;

    /**
     * 是否禁止邀请
     */
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;

    /**
     * 是否是帖子
     */
    @SerializedName("isPost")
    public boolean isPost;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.memberCount);
        // Each boolean goes out as one byte, 1 or 0, and the Parcel constructor below reads them
        // back in the same order, turning any nonzero byte into true.
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
    }

    public SessionGroupEntity() {
    }

    protected SessionGroupEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.memberCount = in.readInt();
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
    }

    public static final android.os.Parcelable.Creator<SessionGroupEntity> CREATOR = new android.os.Parcelable.Creator<SessionGroupEntity>() {
        @Override
        public SessionGroupEntity createFromParcel(Parcel source) {
            return new SessionGroupEntity(source);
        }

        @Override
        public SessionGroupEntity[] newArray(int size) {
            return new SessionGroupEntity[size];
        }
    };
}
