/*
 * Models a schedule participant: a Contact extended with a rejection reason and a confirmation
 * status, which Gson fills from reason_for_rejecting and member_confirmation_status.
 * IScheduleUser's name and avatar are served from the inherited fullName and avatar. In a Parcel
 * the Contact part is written first and the two extra fields after, so the reading constructor
 * must take them in that same order.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleUser extends Contact implements IScheduleUser {

    @SerializedName("reason_for_rejecting")
    public String rejectReason;//拒绝理由
    @SerializedName("member_confirmation_status")
    public int confirmStatus = ScheduleConfirmStatus.UnConfirmed;

    public ScheduleUser() {

    }

    /**
     * Copies the listed Contact fields one by one; any Contact field not listed keeps its default,
     * rejectReason stays null and confirmStatus stays UnConfirmed.
     */
    public ScheduleUser(Contact contact) {
        contactId = contact.contactId;
        status = contact.status;
        friendStatus = contact.friendStatus;
        avatar = contact.avatar;
        companyId = contact.companyId;
        companyName = contact.companyName;
        createTime = contact.createTime;
        department = contact.department;
        email = contact.email;
        enFullName = contact.enFullName;
        fullName = contact.fullName;
        initial = contact.initial;
        isShield = contact.isShield;
        message = contact.message;
        mobilePhone = contact.mobilePhone;
        profession = contact.profession;
    }

    @Override
    public String getName() {
        return fullName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any Contact, not only a ScheduleUser, with the same contactId; when this
        // contactId is null or empty the result is false even for the same object.
        return !TextUtils.isEmpty(contactId) && obj instanceof Contact && this.contactId.equals(((Contact) obj).contactId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must come first because the Parcel constructor calls super(in) before
        // reading rejectReason and confirmStatus.
        super.writeToParcel(dest, flags);
        dest.writeString(this.rejectReason);
        dest.writeInt(this.confirmStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ScheduleUser(Parcel in) {
        super(in);
        this.rejectReason = in.readString();
        this.confirmStatus = in.readInt();
    }

    public static final Parcelable.Creator<ScheduleUser> CREATOR = new Parcelable.Creator<ScheduleUser>() {
        @Override
        public ScheduleUser createFromParcel(Parcel source) {
            return new ScheduleUser(source);
        }

        @Override
        public ScheduleUser[] newArray(int size) {
            return new ScheduleUser[size];
        }
    };

    /**
     * Source-retention int constants (0, 1, 2) for confirmStatus; nothing checks the stored value
     * against them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleConfirmStatus {
        int UnConfirmed = 0;
        int Confirmed = 1;
        int Refused = 2;
    }
}
