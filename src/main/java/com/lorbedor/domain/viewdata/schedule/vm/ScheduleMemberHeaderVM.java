/*
 * Header row for a schedule member list, shaped as an IScheduleUser so it can sit among user
 * entries. It holds one string, returned as both its name and its value, and it has no avatar.
 * Only that string is written to and read from a Parcel.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.IScheduleUser;

public class ScheduleMemberHeaderVM implements IScheduleUser {

    private String value;

    public ScheduleMemberHeaderVM() {
    }

    protected ScheduleMemberHeaderVM(Parcel in) {
        value = in.readString();
    }

    public static final Parcelable.Creator<ScheduleMemberHeaderVM> CREATOR = new Parcelable.Creator<ScheduleMemberHeaderVM>() {
        @Override
        public ScheduleMemberHeaderVM createFromParcel(Parcel in) {
            return new ScheduleMemberHeaderVM(in);
        }

        @Override
        public ScheduleMemberHeaderVM[] newArray(int size) {
            return new ScheduleMemberHeaderVM[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAvatar() {
        // A header carries text only, so the avatar is always null.
        return null;
    }

    @Override
    public String getName() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
