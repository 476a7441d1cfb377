/*
 * Bundles a ContactStamp with a list of CompanyDepartment records so both travel in one
 * Parcelable; it has no JSON keys and is filled only through its two constructors. The stamp is
 * written with writeParcelable, which records its class name, and the departments with
 * writeTypedList, so the Parcel constructor reads them in that same order with the matching class
 * loader and creator.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyDepartment;

import java.util.ArrayList;

public class ContactStampAndDepartments implements Parcelable {
    public ContactStamp mContactStamp;
    public ArrayList<CompanyDepartment> mCompanyDepartments;

    /**
     * Stores the given references as they are, without copying, and accepts null for either one.
     */
    public ContactStampAndDepartments(ContactStamp contactStamp, ArrayList<CompanyDepartment> companyDepartments) {
        mContactStamp = contactStamp;
        mCompanyDepartments = companyDepartments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mContactStamp, flags);
        dest.writeTypedList(this.mCompanyDepartments);
    }

    protected ContactStampAndDepartments(Parcel in) {
        this.mContactStamp = in.readParcelable(ContactStamp.class.getClassLoader());
        this.mCompanyDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
    }

    public static final Creator<ContactStampAndDepartments> CREATOR = new Creator<ContactStampAndDepartments>() {
        @Override
        public ContactStampAndDepartments createFromParcel(Parcel source) {
            return new ContactStampAndDepartments(source);
        }

        @Override
        public ContactStampAndDepartments[] newArray(int size) {
            return new ContactStampAndDepartments[size];
        }
    };
}
