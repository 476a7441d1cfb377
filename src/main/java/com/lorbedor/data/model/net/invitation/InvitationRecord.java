/*
 * Describes one account in an invitation record, with the membership flag Gson reads from
 * "is_member", and passes it between components as a Parcelable.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvitationRecord implements Parcelable {
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Boxed Boolean, so a missing JSON key leaves the field null instead of false.
     */
    @SerializedName("is_member")
    public Boolean isMember;

    public InvitationRecord() {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
        // writeValue tags the value with its type and accepts null, so null, true and false all
        // survive the round trip. readValue returns an Object that the constructor casts back to
        // Boolean.
        dest.writeValue(this.isMember);
    }

    protected InvitationRecord(Parcel in) {
        this.accountId = in.readString();
        this.fullName = in.readString();
        this.avatar = in.readString();
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvitationRecord> CREATOR = new Parcelable.Creator<InvitationRecord>() {
        @Override
        public InvitationRecord createFromParcel(Parcel source) {
            return new InvitationRecord(source);
        }

        @Override
        public InvitationRecord[] newArray(int size) {
            return new InvitationRecord[size];
        }
    };
}
