/*
 * Represents a workflow user with a display name, an avatar, their own contact id, three date
 * strings, and an optional trustee Contact. getApiContactId picks the trustee's id when one is
 * usable and otherwise falls back to the user's own id; getContactId always returns the user's own
 * id. The Parcel format is the six strings (fullName, avatar, contactId, createDate, endDate,
 * startDate), then the trustee via writeParcelable, then the hasTrustee byte. readFromParcel and
 * the Parcel constructor read in that same order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class WorkflowTransUser implements Parcelable {
    public String fullName;
    public String avatar;
    /**
     * Set only through a constructor or readFromParcel; getApiContactId may return the trustee's
     * id in its place.
     */
    private String contactId;
    /**
     * Stored separately from trustee: nothing here ties it to whether trustee is null, and
     * getApiContactId looks only at trustee.
     */
    public boolean hasTrustee;

    public Contact trustee;

    public String createDate;
    public String endDate;
    public String startDate;

    public WorkflowTransUser(String fullName, String avatar, String contactId, boolean hasTrustee) {
        this.fullName = fullName;
        this.avatar = avatar;
        this.contactId = contactId;
        this.hasTrustee = hasTrustee;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * Uses the trustee's contactId only when trustee is non-null and that id is non-empty;
     * otherwise it returns the user's own id. For example, user "u1" with trustee "t9" gives "t9",
     * but a trustee with an empty id gives "u1".
     */
    public String getApiContactId(){
        if(trustee != null && !TextUtils.isEmpty(trustee.contactId)){
            return trustee.contactId;
        }
        return contactId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
        dest.writeString(this.contactId);
        dest.writeString(this.createDate);
        dest.writeString(this.endDate);
        dest.writeString(this.startDate);
        // The trustee comes after the three date strings and before the flag. Only this sequence
        // matters for reading, not the order in which the fields are declared.
        dest.writeParcelable(this.trustee, flags);
        dest.writeByte(this.hasTrustee ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.fullName = source.readString();
        this.avatar = source.readString();
        this.contactId = source.readString();
        this.createDate = source.readString();
        this.endDate = source.readString();
        this.startDate = source.readString();
        // Contact's class loader lets the Parcel resolve the nested trustee's class; a null
        // trustee written earlier reads back as null.
        this.trustee = source.readParcelable(Contact.class.getClassLoader());
        this.hasTrustee = source.readByte() != 0;
    }

    protected WorkflowTransUser(Parcel in) {
        this.fullName = in.readString();
        this.avatar = in.readString();
        this.contactId = in.readString();
        this.createDate = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.trustee = in.readParcelable(Contact.class.getClassLoader());
        this.hasTrustee = in.readByte() != 0;
    }

    public static final Creator<WorkflowTransUser> CREATOR = new Creator<WorkflowTransUser>() {
        @Override
        public WorkflowTransUser createFromParcel(Parcel source) {
            return new WorkflowTransUser(source);
        }

        @Override
        public WorkflowTransUser[] newArray(int size) {
            return new WorkflowTransUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
