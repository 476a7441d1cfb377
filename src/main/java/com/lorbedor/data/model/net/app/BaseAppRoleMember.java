/*
 * Base for role members, holding a role-charger flag and a member-type int, parceled as one byte
 * then one int. It has no CREATOR. AppRole.AppRoleMember calls its writeToParcel, readFromParcel
 * and Parcel constructor before handling its own fields, so these two values lead that subclass's
 * parcel data.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseAppRoleMember implements Parcelable {

    @SerializedName("isRoleCharger")
    public boolean mIsRoleCharger;
    public int mMemberType;//区分成员类型


    public BaseAppRoleMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsRoleCharger ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mMemberType);
    }

    public void readFromParcel(Parcel source) {
        this.mIsRoleCharger = source.readByte() != 0;
        this.mMemberType = source.readInt();
    }

    protected BaseAppRoleMember(Parcel in) {
        this.mIsRoleCharger = in.readByte() != 0;
        this.mMemberType = in.readInt();
    }

}
