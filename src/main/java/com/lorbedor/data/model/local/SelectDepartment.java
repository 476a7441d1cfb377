/*
 * Represents a department that can be picked from a list. It holds an id and a name that accept
 * several JSON keys, the ancestor departments in its path, a depth, child departments and
 * selection flags. Equality depends only on departmentId. Ordering depends only on firstChar, with
 * "#" placed after every other initial. getDepartmentShowName builds a slash-joined path name and
 * sorts departmentPaths in place the first time. Parcelling writes the superclass state and then
 * the fields in one fixed order, which both the Parcel constructor and readFromParcel follow.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectDepartment extends BaseAppRoleMember implements Parcelable, Comparable<SelectDepartment> {

    /**
     * Gson fills this from "departmentName" or from any of the alternate keys; departmentId works
     * the same way with its own keys.
     */
    @SerializedName(alternate = {"name", "departmentTreeName", "orgName"}, value = "departmentName")
    public String departmentName;//部门名称
    @SerializedName(alternate = {"id", "departmentTreeId", "orgId"}, value = "departmentId")
    public String departmentId;//部门departmentId
    @SerializedName("isDelete")
    public boolean isDelete;//是否被删除
    @SerializedName("departmentPath")
    public ArrayList<SelectDepartment> departmentPaths;//部门路径,根节点为最大父部门
    @SerializedName("depth")
    public int depth; //部门层级
    /**
     * Being transient, Gson skips this list, but it is still written to and read from the Parcel.
     */
    public transient ArrayList<SelectDepartment> orginDeletedDepartments;//之前删除的部门列表

    /**
     * Set only by the constructors that take a name; the empty constructor and Gson leave it null.
     */
    public String firstChar;
    public String mParentDepartmentId;
    public boolean isSelected;// 是否被选中
    @SerializedName("has_subs")
    public boolean haveSubDepartment;//是否含有子部门

    public ArrayList<CompanyDepartment> mChildDeparts = new ArrayList<>();

    public boolean enableSelectChild = true;//是否允许选择子部门
    public boolean enabled = true;//是否可用
    /**
     * Records that departmentPaths is already in display order, so later calls skip the sort. It
     * is also parcelled so a copy keeps the flag.
     */
    private boolean isPathSorted;

    public SelectDepartment() {
    }

    public SelectDepartment(String department, String departmentId) {
        this.departmentName = department;
        this.departmentId = departmentId;
        // The initial from PinYinUtil.getInitial is what compareTo orders by.
        firstChar = PinYinUtil.getInitial(department);
    }

    public SelectDepartment(String department, String departmentId, String departId) {
        this.departmentName = department;
        this.departmentId = departmentId;
        mParentDepartmentId = departId;
        firstChar = PinYinUtil.getInitial(department);
    }

    public SelectDepartment(String department, String departmentId, String departId, ArrayList<CompanyDepartment> departments, boolean haveSubDepartment) {
        this.departmentName = department;
        this.departmentId = departmentId;
        mParentDepartmentId = departId;
        firstChar = PinYinUtil.getInitial(department);
        mChildDeparts = departments;
        this.haveSubDepartment = haveSubDepartment;
    }

    /**
     * A department counts as having children if the server flag says so or if child departments
     * are already loaded.
     */
    public boolean isHasChild() {
        return haveSubDepartment || (mChildDeparts != null && mChildDeparts.size() > 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectDepartment)) return false;

        SelectDepartment that = (SelectDepartment) o;

        // Two instances with the same departmentId are equal whatever their names or flags.
        return departmentId.equals(that.departmentId);

    }

    /**
     * An empty or null name counts as deleted, separately from the isDelete flag that the server
     * sends.
     */
    public boolean isDeleted() {
        return TextUtils.isEmpty(departmentName);
    }

    @Override
    public int compareTo(SelectDepartment other) {
        // Equal initials give 0. Otherwise "#" sorts last: comparing "#" with "A" returns 1 and
        // "A" with "#" returns -1. Any other pair uses plain string order.
        if (other.firstChar.equals(firstChar)) {
            return 0;
        }
        if ("#".equals(firstChar)) {
            return 1;
        }
        if ("#".equals(other.firstChar)) {
            return -1;
        }
        return firstChar.compareTo(other.firstChar);
    }

    public String getDepartmentShowName(boolean showDepartmentFullPath) {
        // Returns the bare name when no full path is asked for, or when the server marked the
        // department deleted.
        if (!showDepartmentFullPath || isDelete) {
            return departmentName;
        }
        StringBuilder builder = new StringBuilder();
        if (departmentPaths != null && !departmentPaths.isEmpty()) {
            if (!isPathSorted) {
                // Sorts the shared list in place by depth, deepest first. For path entries HQ at
                // depth 1 and Sales at depth 2 and the name East, the result is "Sales/HQ/East".
                Collections.sort(departmentPaths, new Comparator<SelectDepartment>() {
                    @Override
                    public int compare(SelectDepartment o1, SelectDepartment o2) {
                        return Integer.compare(o2.depth, o1.depth);
                    }
                });
            }
            isPathSorted = true;
            for (SelectDepartment departmentPath : departmentPaths) {
                // Each path entry is followed by a slash, and the department's own name ends the
                // string.
                builder.append(departmentPath.departmentName).append("/");
            }
        }
        builder.append(departmentName);
        return builder.toString();
    }

    protected SelectDepartment(Parcel in) {
        super(in);
        this.departmentName = in.readString();
        this.departmentId = in.readString();
        this.isDelete = in.readByte() != 0;
        // createTypedArrayList returns null where writeTypedList wrote a null list, so
        // departmentPaths can still be null after unparcelling.
        this.departmentPaths = in.createTypedArrayList(CREATOR);
        this.depth = in.readInt();
        this.firstChar = in.readString();
        this.mParentDepartmentId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.orginDeletedDepartments = in.createTypedArrayList(CREATOR);
        this.isPathSorted = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.haveSubDepartment = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first, to match super(in) and super.readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.departmentPaths);
        dest.writeInt(this.depth);
        dest.writeString(this.firstChar);
        dest.writeString(this.mParentDepartmentId);
        dest.writeTypedList(this.mChildDeparts);
        dest.writeByte(this.enableSelectChild ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.orginDeletedDepartments);
        dest.writeByte(this.isPathSorted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.haveSubDepartment ? (byte) 1 : (byte) 0);
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Must read in exactly the same order as the Parcel constructor and writeToParcel.
        super.readFromParcel(source);
        this.departmentName = source.readString();
        this.departmentId = source.readString();
        this.isDelete = source.readByte() != 0;
        this.departmentPaths = source.createTypedArrayList(CREATOR);
        this.depth = source.readInt();
        this.firstChar = source.readString();
        this.mParentDepartmentId = source.readString();
        this.mChildDeparts = source.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = source.readByte() != 0;
        this.enabled = source.readByte() != 0;
        this.orginDeletedDepartments = source.createTypedArrayList(CREATOR);
        this.isPathSorted = source.readByte() != 0;
        this.isSelected = source.readByte() != 0;
        this.haveSubDepartment = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SelectDepartment> CREATOR = new Parcelable.Creator<SelectDepartment>() {
        @Override
        public SelectDepartment createFromParcel(Parcel source) {
            return new SelectDepartment(source);
        }

        @Override
        public SelectDepartment[] newArray(int size) {
            return new SelectDepartment[size];
        }
    };
}
