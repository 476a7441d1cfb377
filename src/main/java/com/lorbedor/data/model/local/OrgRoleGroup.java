/*
 * Holds the id, name and sort index mapped by Gson from orgRoleGroupId, orgRoleGroupName and
 * sortIndex. It moves between components as a Parcelable, either into a new object through CREATOR
 * or into an existing one through readFromParcel.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrgRoleGroup implements Parcelable {

    @SerializedName("orgRoleGroupId")
    public String mOrgRoleGroupId;
    @SerializedName("orgRoleGroupName")
    public String mOrgRoleGroupName;
    @SerializedName("sortIndex")
    public Integer mSortIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOrgRoleGroupId);
        dest.writeString(this.mOrgRoleGroupName);
        // writeValue stores a type tag with the value, so a null mSortIndex survives the round
        // trip; readValue and the Integer cast undo it.
        dest.writeValue(this.mSortIndex);
    }

    /**
     * Fills this existing object in the same order writeToParcel used, as the Parcel constructor
     * does for a new one.
     */
    public void readFromParcel(Parcel source) {
        this.mOrgRoleGroupId = source.readString();
        this.mOrgRoleGroupName = source.readString();
        this.mSortIndex = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public OrgRoleGroup() {
    }

    protected OrgRoleGroup(Parcel in) {
        this.mOrgRoleGroupId = in.readString();
        this.mOrgRoleGroupName = in.readString();
        this.mSortIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrgRoleGroup> CREATOR = new Parcelable.Creator<OrgRoleGroup>() {
        @Override
        public OrgRoleGroup createFromParcel(Parcel source) {
            return new OrgRoleGroup(source);
        }

        @Override
        public OrgRoleGroup[] newArray(int size) {
            return new OrgRoleGroup[size];
        }
    };
}
