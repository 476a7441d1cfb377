/*
 * Bundles a list of SelectDepartment entries with a list of Contact entries so both can travel in
 * one Parcel, each list written and read in turn through its own CREATOR.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentsWithParentDepartmentContacts implements Parcelable{
    public List<SelectDepartment> selectDepartments;
    public List<Contact> contacts;


    public DepartmentsWithParentDepartmentContacts(List<SelectDepartment> departments, List<Contact> userContactList){
        selectDepartments = departments;
        contacts = userContactList;
    }

    public static final Creator<DepartmentsWithParentDepartmentContacts> CREATOR = new Creator<DepartmentsWithParentDepartmentContacts>() {
        public DepartmentsWithParentDepartmentContacts createFromParcel(Parcel source) {
            return new DepartmentsWithParentDepartmentContacts(source);
        }

        public DepartmentsWithParentDepartmentContacts[] newArray(int size) {
            return new DepartmentsWithParentDepartmentContacts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The departments list goes first, and readFromParcel and the parcel constructor read back
        // in that order. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.selectDepartments);
        dest.writeTypedList(this.contacts);
    }

    /**
     * Replaces both fields on this instance with new lists built from the parcel, instead of
     * creating a new object.
     */
    public void readFromParcel(Parcel source) {
        this.selectDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.contacts = source.createTypedArrayList(Contact.CREATOR);
    }

    protected DepartmentsWithParentDepartmentContacts(Parcel in) {
        this.selectDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }
}
