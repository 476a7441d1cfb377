/*
 * Extends Contact with role flags plus department, job and organisation-role fields, so one object
 * can stand for whichever kind of member a row shows. Gson fills the annotated fields, and
 * alternate keys let differently shaped responses land in the same field. Unannotated UI state
 * such as isSelected is kept alongside. Parceling writes Contact's data through super first, then
 * this class's fields in one fixed order that readFromParcel and the Parcel constructor both
 * repeat.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 成员管理界面刷新数据对象
 */
public class AppRoleMemberData extends Contact implements Parcelable {

    @SerializedName("isOwner")
    public boolean  isOwner;
    //######成员处理 ####
    public boolean mIisDepartment;//部门标志
    public boolean mIsJob;//职位
    public boolean mIsAllGroupDepartment;//全公司
    public boolean mIsProjectRole;//项目角色
    @SerializedName("isRoleCharger")
    public boolean mIsRoleCharger;//是否管理员

    /**
     * The alternates let one class parse plain departments and department-tree entries; if several
     * of these keys appear, Gson keeps the last one it reads. "name" is left to Contact's fullName.
     */
    @SerializedName(value = "departmentName", alternate = {"departmentTreeName"})
    public String  departmentName;
    @SerializedName(value = "departmentId", alternate = {"id", "departmentTreeId"})
    public String  departmentId;
    public String  firstChar;
    public String  mParentDepartmentId;// 父节点
    /**
     * Starts empty, but both parcel readers replace it with the list read back, which is null when
     * a null list was written.
     */
    public ArrayList<CompanyDepartment> mChildDeparts = new ArrayList<>();//子节点
    /**
     * Both default to true; because there is a public no-arg constructor, Gson keeps these
     * defaults when the JSON omits the fields.
     */
    public boolean        enableSelectChild  = true;//能否选中子节点（部门树组件中使用）
    public boolean        enabled            = true;//是否可点击
    /**
     * Transient: Gson skips it and writeToParcel does not write it, so an unparceled copy starts
     * unselected. It does still feed hashCode.
     */
    public transient boolean isSelected;

    //职位
    @SerializedName(value = "job_id", alternate = "jobId")
    public String job_id;
    @SerializedName(value = "job_name", alternate = "jobName")
    public String job_name;
    public String pinYin;

    //组织角色
    @SerializedName(value = "organizeId", alternate = {"projectOrganizeId"})
    public String mOrganizeId;
    @SerializedName(value = "organizeName", alternate = {"projectOrganizeName"})
    public String mOrganizeName;
    @SerializedName("remark")
    public String remark;//备注

    /**
     * Parceled last as a plain int; it defaults to 0 when the JSON has no sortIndex.
     */
    @SerializedName("sortIndex")
    public int sortIndex;

    public AppRoleMemberData() {
    }


    /**
     * Contact's data goes first via super, so this class's bytes begin where Contact's end. The
     * super call must stay first in this method, in readFromParcel and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIisDepartment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsJob ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsAllGroupDepartment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsProjectRole ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsRoleCharger ? (byte) 1 : (byte) 0);
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
        dest.writeString(this.firstChar);
        dest.writeString(this.mParentDepartmentId);
        dest.writeTypedList(this.mChildDeparts);
        dest.writeByte(this.enableSelectChild ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.job_id);
        dest.writeString(this.job_name);
        dest.writeString(this.pinYin);
        dest.writeString(this.mOrganizeId);
        dest.writeString(this.mOrganizeName);
        dest.writeString(this.remark);
        dest.writeInt(this.sortIndex);
    }

    /**
     * Reads back in writeToParcel's order: six flag bytes, four strings, the child list, two more
     * flags, six strings and the int sortIndex.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.isOwner = source.readByte() != 0;
        this.mIisDepartment = source.readByte() != 0;
        this.mIsJob = source.readByte() != 0;
        this.mIsAllGroupDepartment = source.readByte() != 0;
        this.mIsProjectRole = source.readByte() != 0;
        this.mIsRoleCharger = source.readByte() != 0;
        this.departmentName = source.readString();
        this.departmentId = source.readString();
        this.firstChar = source.readString();
        this.mParentDepartmentId = source.readString();
        this.mChildDeparts = source.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = source.readByte() != 0;
        this.enabled = source.readByte() != 0;
        this.job_id = source.readString();
        this.job_name = source.readString();
        this.pinYin = source.readString();
        this.mOrganizeId = source.readString();
        this.mOrganizeName = source.readString();
        this.remark = source.readString();
        this.sortIndex = source.readInt();
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's sequence, so any field added must be added to
     * all three parcel methods.
     */
    protected AppRoleMemberData(Parcel in) {
        super(in);
        this.isOwner = in.readByte() != 0;
        this.mIisDepartment = in.readByte() != 0;
        this.mIsJob = in.readByte() != 0;
        this.mIsAllGroupDepartment = in.readByte() != 0;
        this.mIsProjectRole = in.readByte() != 0;
        this.mIsRoleCharger = in.readByte() != 0;
        this.departmentName = in.readString();
        this.departmentId = in.readString();
        this.firstChar = in.readString();
        this.mParentDepartmentId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.job_id = in.readString();
        this.job_name = in.readString();
        this.pinYin = in.readString();
        this.mOrganizeId = in.readString();
        this.mOrganizeName = in.readString();
        this.remark = in.readString();
        this.sortIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppRoleMemberData> CREATOR = new Creator<AppRoleMemberData>() {
        @Override
        public AppRoleMemberData createFromParcel(Parcel source) {
            return new AppRoleMemberData(source);
        }

        @Override
        public AppRoleMemberData[] newArray(int size) {
            return new AppRoleMemberData[size];
        }
    };


    /**
     * The hash comes only from the two organise fields, remark, sortIndex and isSelected, so
     * Contact's fields do not contribute and toggling isSelected changes the value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mOrganizeId, mOrganizeName, remark, sortIndex, isSelected);
    }
}
