/*
 * Pairs an account id with a list of SelectDepartment entries, which Gson fills from JSON and the
 * Parcelable methods move between Android components.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.SelectDepartment;

import java.util.ArrayList;

public class AccountsDepartmentInnerData implements Parcelable {
    @SerializedName("departments")
    public ArrayList<SelectDepartment> departments;
    @SerializedName("accountId")
    public String accountId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes accountId before departments, the reverse of the field declarations. readFromParcel
     * and the parcel constructor both read in this order, so all three must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        // The list is rebuilt with SelectDepartment.CREATOR, and a null list comes back as null.
        dest.writeTypedList(departments);
    }

    /**
     * Refills an existing instance in place, overwriting both fields, instead of creating a new
     * one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.accountId = source.readString();
        this.departments = source.createTypedArrayList(SelectDepartment.CREATOR);
    }

    public AccountsDepartmentInnerData() {
    }

    protected AccountsDepartmentInnerData(Parcel in) {
        this.accountId = in.readString();
        this.departments = in.createTypedArrayList(SelectDepartment.CREATOR);
    }

    public static final Creator<AccountsDepartmentInnerData> CREATOR = new Creator<AccountsDepartmentInnerData>() {
        @Override
        public AccountsDepartmentInnerData createFromParcel(Parcel source) {
            return new AccountsDepartmentInnerData(source);
        }

        @Override
        public AccountsDepartmentInnerData[] newArray(int size) {
            return new AccountsDepartmentInnerData[size];
        }
    };
}
