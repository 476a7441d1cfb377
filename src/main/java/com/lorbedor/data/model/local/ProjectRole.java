/*
 * Holds an entry read by Gson with id, name, remark, sort index and role group fields, plus a
 * nested list of ProjectRole children in organizeRole. It moves between components as a Parcelable
 * on top of the BaseAppRoleMember state, and equality and hashing use mOrganizeId alone.
 * writeToParcel, readFromParcel and the Parcel constructor all handle the base part first, then
 * the same eight values in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;

import java.util.List;
import java.util.Objects;

public class ProjectRole extends BaseAppRoleMember implements Parcelable {
    /**
     * Gson reads the id from "organizeId", "id" or "projectOrganizeId", whichever key the JSON
     * uses; mOrganizeName likewise accepts three keys.
     */
    @SerializedName(value = "organizeId", alternate = {"id","projectOrganizeId"})
    public String mOrganizeId;
    @SerializedName(value = "organizeName", alternate = {"name","projectOrganizeName"})
    public String mOrganizeName;

    @SerializedName("remark")
    public String remark;
    @SerializedName("sortIndex")
    public int sortIndex;

    @SerializedName("orgRoleGroupId")
    public String mOrgRoleGroupId;
    @SerializedName("orgRoleGroupName")
    public String mOrgRoleGroupName;

    /**
     * transient keeps this flag out of Gson, yet the parcel still carries it, so selection
     * survives passing between components.
     */
    public transient boolean isSelected;

    public List<ProjectRole> organizeRole;

    public ProjectRole() {
    }

    /**
     * Two entries with the same mOrganizeId are equal even if names or children differ; hashCode
     * hashes that same single field to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProjectRole)) return false;
        ProjectRole that = (ProjectRole) o;
        return Objects.equals(mOrganizeId, that.mOrganizeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mOrganizeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mOrganizeId);
        dest.writeString(this.mOrganizeName);
        dest.writeString(this.remark);
        dest.writeInt(this.sortIndex);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mOrgRoleGroupId);
        dest.writeString(this.mOrgRoleGroupName);

        // Writes the child list element by element through each child's writeToParcel, so nested
        // children are parceled recursively.
        dest.writeTypedList(this.organizeRole);
    }

    /**
     * Refills this existing object; it must mirror writeToParcel's order exactly, including the
     * base part read by super.readFromParcel.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.mOrganizeId = source.readString();
        this.mOrganizeName = source.readString();
        this.remark = source.readString();
        this.sortIndex = source.readInt();
        this.isSelected = source.readByte() != 0;
        this.mOrgRoleGroupId = source.readString();
        this.mOrgRoleGroupName = source.readString();
        this.organizeRole = source.createTypedArrayList(ProjectRole.CREATOR);
    }

    protected ProjectRole(Parcel in) {
        super(in);
        this.mOrganizeId = in.readString();
        this.mOrganizeName = in.readString();
        this.remark = in.readString();
        this.sortIndex = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.mOrgRoleGroupId = in.readString();
        this.mOrgRoleGroupName = in.readString();
        this.organizeRole = in.createTypedArrayList(ProjectRole.CREATOR);
    }

    public static final Parcelable.Creator<ProjectRole> CREATOR = new Parcelable.Creator<ProjectRole>() {
        @Override
        public ProjectRole createFromParcel(Parcel source) {
            return new ProjectRole(source);
        }

        @Override
        public ProjectRole[] newArray(int size) {
            return new ProjectRole[size];
        }
    };
}
