/*
 * Carries two lists of task members parsed from JSON by Gson and passes them between Android
 * components as a Parcelable, writing and reading both lists through the CREATOR of
 * TaskWorkingMember in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamWorkMemberCollection implements Parcelable {

    @SerializedName("members_working_with_me")
    public List<TaskWorkingMember> mTaskWorkingMembers;

    @SerializedName("members_frequently_working_with_me")
    public List<TaskWorkingMember> mMembersFrequentlyWorkingWithMe;

    public TeamWorkMemberCollection() {
    }


    public static final Creator<TeamWorkMemberCollection> CREATOR = new Creator<TeamWorkMemberCollection>() {
        @Override
        public TeamWorkMemberCollection createFromParcel(Parcel in) {
            return new TeamWorkMemberCollection(in);
        }

        @Override
        public TeamWorkMemberCollection[] newArray(int size) {
            return new TeamWorkMemberCollection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list with a -1 length, and createTypedArrayList then gives
        // back null, so an absent list stays null rather than becoming empty; the first list
        // written must be the first read.
        dest.writeTypedList(this.mTaskWorkingMembers);
        dest.writeTypedList(this.mMembersFrequentlyWorkingWithMe);
    }

    protected TeamWorkMemberCollection(Parcel in) {
        this.mTaskWorkingMembers = in.createTypedArrayList(TaskWorkingMember.CREATOR);
        this.mMembersFrequentlyWorkingWithMe = in.createTypedArrayList(TaskWorkingMember.CREATOR);
    }
}
