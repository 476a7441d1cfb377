/*
 * Wraps a single invitation link string, parsed from the JSON key "link", and passes it between
 * components as a Parcelable. The two nested annotations only group int constants under InviteType
 * and LinkType.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InvitationLInk implements Parcelable {

    /**
     * SOURCE retention removes the annotation from compiled classes, so at runtime only the int
     * constants remain and nothing checks a value against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteType {
        int FRIEND = 0;
        int GROUP = 1;
        int TASK = 2;
        int KNOWLEDGE = 3;
        int NETWORK = 4;
        int SCHEDULE = 5;
        int PROJECT = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkType {
        int WEIXIN = 1;
        int QQ = 2;
        int LINK = 3;
        int QRCODE = 4;
    }

    @SerializedName("link")
    public String link;

    public InvitationLInk() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only link is written, so the Parcel constructor reads back exactly one string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
    }

    protected InvitationLInk(Parcel in) {
        this.link = in.readString();
    }

    public static final Creator<InvitationLInk> CREATOR = new Creator<InvitationLInk>() {
        @Override
        public InvitationLInk createFromParcel(Parcel source) {
            return new InvitationLInk(source);
        }

        @Override
        public InvitationLInk[] newArray(int size) {
            return new InvitationLInk[size];
        }
    };
}
