/*
 * Pairs a list of Company objects with a pssId string so both can travel together as one
 * Parcelable. The list is written with Company's own Parcel format and rebuilt through
 * Company.CREATOR; the read and write orders must match.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

public class CompanyListAndPssId implements Parcelable {

    public ArrayList<Company> mCompanies;
    public String pssId;

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this object.
     */
    public CompanyListAndPssId(ArrayList<Company> companies, String pssId) {
        mCompanies = companies;
        this.pssId = pssId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each Company. A null list is written as a count
        // of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.mCompanies);
        dest.writeString(this.pssId);
    }

    /**
     * Replaces both fields in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mCompanies = source.createTypedArrayList(Company.CREATOR);
        this.pssId = source.readString();
    }

    protected CompanyListAndPssId(Parcel in) {
        this.mCompanies = in.createTypedArrayList(Company.CREATOR);
        this.pssId = in.readString();
    }

    public static final Creator<CompanyListAndPssId> CREATOR = new Creator<CompanyListAndPssId>() {
        @Override
        public CompanyListAndPssId createFromParcel(Parcel source) {
            return new CompanyListAndPssId(source);
        }

        @Override
        public CompanyListAndPssId[] newArray(int size) {
            return new CompanyListAndPssId[size];
        }
    };
}
