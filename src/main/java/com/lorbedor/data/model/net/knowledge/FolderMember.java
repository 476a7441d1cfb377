/*
 * Extends Contact with a folder permission level and a membership status, so folder members can be
 * sorted by rank and passed between components. A member built from a Contact copies its fields
 * and then gets fixed starting values for the two extra ints. In the parcel form these two ints
 * come after everything Contact writes, so the Parcel constructor calls super(in) first to consume
 * Contact's part.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FolderMember extends Contact {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMemberStatus {
        int NORMAL = 1;
        int APPLYING = 2;
    }

    public int permission; //1:root 2:admin 3:normal
    public int member_status; //1:normal 2:申请中

    public FolderMember(Contact contact) {
        contactId = contact.contactId;
        companyId = contact.companyId;
        fullName = contact.fullName;
        enFullName = contact.enFullName;
        mobilePhone = contact.mobilePhone;
        email = contact.email;
        avatar = contact.avatar;
        companyName = contact.companyName;
        profession = contact.profession;
        status = contact.status;
        friendStatus = contact.friendStatus;
        message = contact.message;
        createTime = contact.createTime;
        isSelected = contact.isSelected;
        // Defaults are permission 3, the lowest rank on the 1–3 scale, and member_status 2, which
        // equals RootMemberStatus.APPLYING. So waitingForApply() returns true for a freshly
        // converted contact.
        permission = 3;
        member_status = 2;
    }

    protected FolderMember(Parcel in) {
        super(in);
        permission = in.readInt();
        member_status = in.readInt();
    }

    /**
     * Sorts by ascending permission, so rank 1 comes before 2 and 3. For example, comparing
     * permission 3 with permission 1 gives 3 - 1 = 2, placing the first member after the second.
     * Any argument that is not a FolderMember yields -1.
     */
    @Override
    public int compareTo(Contact another) {
        if (another instanceof FolderMember) {
            return permission - ((FolderMember) another).permission;
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, matching the Parcel constructor, which calls super(in)
        // before reading permission and member_status.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.permission);
        dest.writeInt(this.member_status);
    }

    public static final Parcelable.Creator<FolderMember> CREATOR = new Parcelable.Creator<FolderMember>() {
        @Override
        public FolderMember createFromParcel(Parcel source) {
            return new FolderMember(source);
        }

        @Override
        public FolderMember[] newArray(int size) {
            return new FolderMember[size];
        }
    };

    public boolean isAdmin() {
        return permission == 2;
    }

    public boolean isOwner() {
        return permission == 1;
    }

    public boolean waitingForApply() {
        return member_status == 2;
    }
}
