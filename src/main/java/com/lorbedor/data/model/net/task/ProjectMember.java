/*
 * Models a project participant as a Contact plus two server fields, an admin flag and an integer
 * member type, which Gson fills from "is_admin" and "member_type". An instance can be built empty,
 * copied from an existing Contact, or rebuilt from a Parcel. In the Parcel form the superclass
 * writes and reads the Contact part before the two extra fields.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProjectMember extends Contact {

    public ProjectMember() {

    }

    /**
     * Copies the listed Contact fields one by one; is_admin stays false and member_type stays 0,
     * which matches none of the Type codes, until the caller sets them.
     */
    public ProjectMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.avatar = contact.avatar;
        this.companyName = contact.companyName;
        this.profession = contact.profession;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.message = contact.message;
        this.createTime = contact.createTime;
        this.isSelected = contact.isSelected;
    }

    /**
     * Source-retained constants only, so they are gone after compilation, and nothing in this
     * class ties member_type to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int INVITED = 6;
        int RELEASER = 2;
        int MEMBER = 1;
        int APPLY_TO_MEMBER = 4;
        int BEEN_REFUSED_TO_MEMBER = 5;
    }

    @SerializedName("is_admin")
    public boolean is_admin;

    @SerializedName("member_type")
    public int member_type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come first because the Parcel constructor calls super(in) before
        // reading member_type and then the admin byte.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_type);
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
    }

    protected ProjectMember(Parcel in) {
        super(in);
        this.member_type = in.readInt();
        this.is_admin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectMember> CREATOR = new Parcelable.Creator<ProjectMember>() {
        @Override
        public ProjectMember createFromParcel(Parcel source) {
            return new ProjectMember(source);
        }

        @Override
        public ProjectMember[] newArray(int size) {
            return new ProjectMember[size];
        }
    };
}
