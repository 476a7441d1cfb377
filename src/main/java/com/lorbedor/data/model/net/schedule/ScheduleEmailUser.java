/*
 * Represents a schedule participant known only by an email address. Through IScheduleUser it has
 * no avatar and uses the email as its display name, and it is Parcelable so it can pass between
 * components.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleEmailUser implements IScheduleUser, Parcelable {
    @SerializedName("email")
    public String email;

    /**
     * An email-only user has no avatar, so callers get null.
     */
    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getName() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
    }

    public ScheduleEmailUser() {
    }

    protected ScheduleEmailUser(Parcel in) {
        this.email = in.readString();
    }

    public static final Parcelable.Creator<ScheduleEmailUser> CREATOR = new Parcelable.Creator<ScheduleEmailUser>() {
        @Override
        public ScheduleEmailUser createFromParcel(Parcel source) {
            return new ScheduleEmailUser(source);
        }

        @Override
        public ScheduleEmailUser[] newArray(int size) {
            return new ScheduleEmailUser[size];
        }
    };

    /**
     * Matches either another email user or a bare String with the same text, so comparing a user
     * to its own email string gives true. The reverse String.equals call gives false, and so does
     * any other type.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScheduleEmailUser) {
            return email.equals(((ScheduleEmailUser) obj).email);
        } else if (obj instanceof String) {
            return email.equals(obj);
        }
        return false;
    }
}
