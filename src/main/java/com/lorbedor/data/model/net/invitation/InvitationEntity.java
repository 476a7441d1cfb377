/*
 * Holds one invitation as Gson parses it from the server's snake_case JSON keys, and passes it
 * between Android components as a Parcelable. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order and with the same
 * types. The three dates travel as epoch milliseconds. Equality and hashing rest on the token, so
 * entities that share a non-empty token count as one in hash-based collections.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.Date;

public class InvitationEntity implements Parcelable {
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("token")
    public String token;
    @SerializedName("invite_link")
    public String inviteLink;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("link_type")
    public int linkType;
    @SerializedName("dead_time")
    public Date deadTime;
    @SerializedName("create_time")
    public Date createTime;
    @SerializedName("update_time")
    public Date updateTime;

    public InvitationEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeInt(this.fromType);
        dest.writeString(this.token);
        dest.writeString(this.inviteLink);
        dest.writeString(this.projectId);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.linkType);
        // A null date is written as the marker -1, and the Parcel constructor turns that marker
        // back into null; every other date goes out as its millisecond value.
        dest.writeLong(this.deadTime != null ? this.deadTime.getTime() : -1);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A field added to one side but
     * not the other would shift every value after it.
     */
    protected InvitationEntity(Parcel in) {
        this.sourceId = in.readString();
        this.fromType = in.readInt();
        this.token = in.readString();
        this.inviteLink = in.readString();
        this.projectId = in.readString();
        // Contact's class loader is passed so the nested Parcelable written by writeParcelable can
        // be rebuilt. A null createAccount comes back as null.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.linkType = in.readInt();
        long tmpDeadTime = in.readLong();
        // -1 means there was no date; any other value, such as 1000, becomes new Date(1000).
        this.deadTime = tmpDeadTime == -1 ? null : new Date(tmpDeadTime);
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
    }

    /**
     * Android looks up this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<InvitationEntity> CREATOR = new Creator<InvitationEntity>() {
        @Override
        public InvitationEntity createFromParcel(Parcel source) {
            return new InvitationEntity(source);
        }

        @Override
        public InvitationEntity[] newArray(int size) {
            return new InvitationEntity[size];
        }
    };

    @Override
    public int hashCode() {
        // Mirrors equals: with a non-empty token the token's hash is used, so equal entities hash
        // alike. Without a token it falls back to the identity hash, matching equals, which then
        // treats the entity as equal only to itself.
        if (!TextUtils.isEmpty(this.token)) {
            return this.token.hashCode();
        }
        return super.hashCode();
    }

    /**
     * Two entities are equal when they are the same instance, or when both have a non-empty token
     * and the tokens match; with an empty token an entity is equal only to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InvitationEntity && !TextUtils.isEmpty(token)) {
            InvitationEntity invitationEntity = (InvitationEntity) obj;
            return !TextUtils.isEmpty(invitationEntity.token) && token.equals(invitationEntity.token);
        }
        return false;
    }
}
