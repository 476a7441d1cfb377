/*
 * Holds a role as Gson reads it from JSON and carries it between Android components as a
 * Parcelable. A role has its own identity fields and several member lists: individual users as
 * AppRoleMember, departments, department trees, jobs, project roles and organisation entries. Each
 * list is parceled through its element type's CREATOR. AppRoleMember extends BaseAppRoleMember,
 * and the base's two fields are written and read before the subclass's own fields. The Parcel
 * constructor and readFromParcel each repeat writeToParcel's field order exactly, so a new
 * parceled field means editing all three in step.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 角色实体
 */
public class AppRole implements Parcelable {
    /**
     * Source-retention int constants for member kinds; the annotation is dropped at compile time
     * and is not applied to any field in this class, so it only documents the allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberType {
        int MEMBER = 10;
        int DEPARTMERNT = 20;
        int POSITION = 30;
        int ORGANIZATIONALROLE = 40;
        int ALLNET = 50;
        int DEPARTMERNTTREE = 21;
    }
    @SerializedName("roleId")
    public String   roleId;
    @SerializedName("name")
    public String   name;
    @SerializedName("createdTime")
    public String   createdTime;
    @SerializedName("roleType")
    public int      roleType;
    @SerializedName("description")
    public String   description;
    @SerializedName("canSetMembers")
    public boolean mCanSetMembers;
    @SerializedName("isMyRole")
    public boolean  mIsMyRole;
    /**
     * Stays null when Gson finds no users key. A null list also stays null through parceling,
     * because writeTypedList records it as absent and createTypedArrayList then returns null.
     */
    @SerializedName("users")
    public List<AppRoleMember> users;
    @SerializedName("departmentsInfos")
    public List<SelectDepartment> mDepartments;//拉上来的所有部门
    //部门树
    @SerializedName("departmentTreesInfos")
    public List<SelectDepartment> mDepartmentTrees;
    @SerializedName("jobInfos")
    public List<CompanyJob> mJobs;
    @SerializedName("projectOrganizeInfos")
    public List<ProjectRole> mProjectRoles;
    @SerializedName("orgInfos")
    public List<SelectDepartment> mOrgRoles;
    @SerializedName("orgId")
    public String mOrgId;

    /**
     * Transient, so Gson neither reads nor writes it, and writeToParcel skips it too. After
     * createFromParcel it is null, and the code that uses it has to fill it again.
     */
    public transient ArrayList<BaseAppRoleMember> mAllRoles;

    /**
     * Returns false for both a null and an empty orgId; any other value counts as the whole
     * organisation being selected.
     */
    public boolean isAllOrgSelected() {
        return !TextUtils.isEmpty(mOrgId);
    }

    public static class AppRoleMember extends BaseAppRoleMember implements Parcelable {
        @SerializedName("accountId")
        public String  contactId;
        @SerializedName("fullName")
        public String  fullName;
        @SerializedName("avatar")
        public String  avatar;
        @SerializedName("isOwner")
        public boolean isOwner;
        @SerializedName("addTime")
        public String mAddTime;//加入时间
        @SerializedName("operaterName")
        public String mOperaterName;//操作人
        //######成员处理 ####
        public boolean mIisDepartment;//部门标志
        public boolean mIsDepartmentIncludeChild;//部门包含下级
        public boolean mIsJob;//职位
        public boolean mIsAllGroupDepartment;//全公司
        public boolean mIsProjectRole;//项目角色

        public AppRoleMember() {
        }

        /**
         * Sets only the department flag; mIsDepartmentIncludeChild stays false, unlike the
         * two-argument form.
         */
        public AppRoleMember(boolean isDepartment) {
            mIisDepartment = isDepartment;
        }

        // 参数不参与赋值，始终标记为包含下级的部门
        public AppRoleMember(boolean isDepartment, boolean isAllGroupDepartment) {
            mIisDepartment = true;
            mIsDepartmentIncludeChild = true;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base's mIsRoleCharger byte and mMemberType int go first, and readFromParcel and
            // the Parcel constructor call super at the same point, so the subclass bytes start at
            // the same offset on both sides.
            super.writeToParcel(dest, flags);
            // Six flag bytes, then five strings. readFromParcel and the Parcel constructor must
            // consume them in exactly this order, or every later value is read from the wrong
            // position.
            dest.writeByte(this.mIsDepartmentIncludeChild ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIisDepartment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsJob ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsAllGroupDepartment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsProjectRole ? (byte) 1 : (byte) 0);
            dest.writeString(this.contactId);
            dest.writeString(this.fullName);
            dest.writeString(this.avatar);
            dest.writeString(this.mAddTime);
            dest.writeString(this.mOperaterName);
        }

        /**
         * Refills an existing instance from a parcel written by writeToParcel, mirroring the
         * Parcel constructor field for field.
         */
        @Override
        public void readFromParcel(Parcel in) {
            super.readFromParcel(in);
            this.mIsDepartmentIncludeChild = in.readByte() != 0;
            this.isOwner = in.readByte() != 0;
            this.mIisDepartment = in.readByte() != 0;
            this.mIsJob = in.readByte() != 0;
            this.mIsAllGroupDepartment = in.readByte() != 0;
            this.mIsProjectRole = in.readByte() != 0;
            this.contactId = in.readString();
            this.fullName = in.readString();
            this.avatar = in.readString();
            this.mAddTime = in.readString();
            this.mOperaterName = in.readString();
        }

        protected AppRoleMember(Parcel in) {
            super(in);
            this.mIsDepartmentIncludeChild = in.readByte() != 0;
            this.isOwner = in.readByte() != 0;
            this.mIisDepartment = in.readByte() != 0;
            this.mIsJob = in.readByte() != 0;
            this.mIsAllGroupDepartment = in.readByte() != 0;
            this.mIsProjectRole = in.readByte() != 0;
            this.contactId = in.readString();
            this.fullName = in.readString();
            this.avatar = in.readString();
            this.mAddTime = in.readString();
            this.mOperaterName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createFromParcel goes through the protected Parcel constructor, so readFromParcel plays
         * no part when the framework unparcels members.
         */
        public static final Creator<AppRoleMember> CREATOR = new Creator<AppRoleMember>() {
            @Override
            public AppRoleMember createFromParcel(Parcel source) {
                return new AppRoleMember(source);
            }

            @Override
            public AppRoleMember[] newArray(int size) {
                return new AppRoleMember[size];
            }
        };
    }

    public AppRole() {
    }

    /**
     * Sets only id, name and the can-set-members flag; every list stays null until filled
     * elsewhere.
     */
    public AppRole(String roleId, String name, boolean canSetMembers) {
        this.roleId = roleId;
        this.name = name;
        this.mCanSetMembers = canSetMembers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalar fields, then the six lists, then orgId, then mIsMyRole before
     * mCanSetMembers. Both readers take them in that order, and mAllRoles is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleId);
        dest.writeString(this.name);
        dest.writeString(this.createdTime);
        dest.writeInt(this.roleType);
        dest.writeString(this.description);
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.mDepartments);
        dest.writeTypedList(this.mDepartmentTrees);
        dest.writeTypedList(this.mJobs);
        dest.writeTypedList(this.mProjectRoles);
        dest.writeTypedList(this.mOrgRoles);
        dest.writeString(this.mOrgId);
        dest.writeByte(this.mIsMyRole ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCanSetMembers ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every parceled field of this instance and replaces each list reference with a
     * newly created list, so earlier references held by callers no longer reflect this object.
     */
    public void readFromParcel(Parcel source) {
        this.roleId = source.readString();
        this.name = source.readString();
        this.createdTime = source.readString();
        this.roleType = source.readInt();
        this.description = source.readString();
        this.users = source.createTypedArrayList(AppRoleMember.CREATOR);
        this.mDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mDepartmentTrees = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mJobs = source.createTypedArrayList(CompanyJob.CREATOR);
        this.mProjectRoles = source.createTypedArrayList(ProjectRole.CREATOR);
        this.mOrgRoles = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mOrgId = source.readString();
        this.mIsMyRole = source.readByte() != 0;
        this.mCanSetMembers = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; it reads the same field sequence as readFromParcel, so the two must be
     * edited together.
     */
    protected AppRole(Parcel in) {
        this.roleId = in.readString();
        this.name = in.readString();
        this.createdTime = in.readString();
        this.roleType = in.readInt();
        this.description = in.readString();
        this.users = in.createTypedArrayList(AppRoleMember.CREATOR);
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mDepartmentTrees = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        this.mProjectRoles = in.createTypedArrayList(ProjectRole.CREATOR);
        this.mOrgRoles = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mOrgId = in.readString();
        this.mIsMyRole = in.readByte() != 0;
        this.mCanSetMembers = in.readByte() != 0;
    }

    public static final Creator<AppRole> CREATOR = new Creator<AppRole>() {
        @Override
        public AppRole createFromParcel(Parcel source) {
            return new AppRole(source);
        }

        @Override
        public AppRole[] newArray(int size) {
            return new AppRole[size];
        }
    };
}
