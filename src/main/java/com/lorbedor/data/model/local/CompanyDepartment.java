/*
 * Describes one department of a company. Gson fills it from JSON, CompanyDepartment_Table stores
 * it in the database, and it passes between Android components as a Parcelable. writeToParcel, the
 * Parcel constructor and readFromParcel must keep one field order, after the base class's own
 * data. mChildDeparts holds whole departments, so a tree is parceled recursively. has_subs and
 * mChildDeparts travel in the parcel but are not table columns.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.ArrayList;

public class CompanyDepartment extends BaseDbModel implements Parcelable {

    /**
     * The alternate lets Gson fill this field from either department_id or departmentId in the
     * JSON.
     */
    @SerializedName(value = "department_id", alternate = {"departmentId"})
    public String department_id;

    @SerializedName(value = "department_name", alternate = {"departmentName"})
    public String department_name;

    /**
     * 单前公司Id
     */
    public String companyId;

    /**
     * 父部门Id
     */
    @SerializedName(value = "parent_id")
    public String parent_id;

    /**
     * 是否有下级部门
     */
    @SerializedName(value = "has_subs")
    public boolean has_subs;

    /**
     * departPinYin, mChildDeparts and mIndex carry no SerializedName, so Gson maps them by their
     * field names.
     */
    public String departPinYin;

    public ArrayList<CompanyDepartment> mChildDeparts;

    public int mIndex;

    public CompanyDepartment() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.department_id);
        dest.writeString(this.department_name);
        dest.writeString(this.parent_id);
        dest.writeByte(this.has_subs ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyId);
        // writeTypedList accepts a null list, and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.mChildDeparts);
        dest.writeString(this.departPinYin);
        dest.writeInt(this.mIndex);
    }

    /**
     * Reads curUserId first, as BaseDbModel writes it, then the fields in writeToParcel order.
     */
    public void readFromParcel(Parcel source) {
        this.curUserId = source.readString();
        this.department_id = source.readString();
        this.department_name = source.readString();
        this.parent_id = source.readString();
        this.has_subs = source.readByte() != 0;
        this.companyId = source.readString();
        // Goes through CREATOR, so each child is built by the Parcel constructor, base class data
        // included.
        this.mChildDeparts = source.createTypedArrayList(CompanyDepartment.CREATOR);
        this.departPinYin = source.readString();
        this.mIndex = source.readInt();
    }

    protected CompanyDepartment(Parcel in) {
        // super(in) must consume exactly what super.writeToParcel wrote before the fields below
        // are read.
        super(in);
        this.department_id = in.readString();
        this.department_name = in.readString();
        this.parent_id = in.readString();
        this.has_subs = in.readByte() != 0;
        this.companyId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.departPinYin = in.readString();
        this.mIndex = in.readInt();
    }

    public static final Parcelable.Creator<CompanyDepartment> CREATOR = new Parcelable.Creator<CompanyDepartment>() {
        @Override
        public CompanyDepartment createFromParcel(Parcel source) {
            return new CompanyDepartment(source);
        }

        @Override
        public CompanyDepartment[] newArray(int size) {
            return new CompanyDepartment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
