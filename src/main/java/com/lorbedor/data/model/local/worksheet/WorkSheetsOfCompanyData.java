/*
 * Groups one company with its list of worksheets and five boolean state flags: expanded, loading,
 * loaded, top and search result. The no-argument constructor starts with an empty list and every
 * flag false. In the Parcel, the company goes first via writeParcelable, then the typed worksheet
 * list, then one byte per flag. The Parcel constructor reads them back in that same order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;

import java.util.ArrayList;

public class WorkSheetsOfCompanyData implements Parcelable {
    public Company mCompany;
    public ArrayList<WorkSheet> mWorkSheets;
    public boolean isExpanded;
    public boolean isLoading;
    public boolean isLoadedData;

    public boolean isTop;

    public boolean isSearchData;

    /**
     * Starts with an empty, non-null list so worksheets can be added right away; the flag
     * assignments only repeat Java's default of false.
     */
    public WorkSheetsOfCompanyData() {
        mWorkSheets = new ArrayList<>();
        isExpanded = false;
        isLoading = false;
        isLoadedData = false;
        isTop = false;
        isSearchData = false;
    }

    /**
     * Requires mCompany to be set; when it is null this throws a NullPointerException, whereas
     * getCompany returns null.
     */
    public String getCompanyId(){
        return mCompany.companyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.mCompany, flags);
        dest.writeTypedList(this.mWorkSheets);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoadedData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSearchData ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetsOfCompanyData(Parcel in) {
        // Company's class loader lets the Parcel resolve the class name that writeParcelable
        // stored; a null company written earlier reads back as null.
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
        // If the list was null when written, createTypedArrayList returns null here rather than an
        // empty list.
        this.mWorkSheets = in.createTypedArrayList(WorkSheet.CREATOR);
        this.isExpanded = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.isLoadedData = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.isSearchData = in.readByte() != 0;
    }

    public static final Creator<WorkSheetsOfCompanyData> CREATOR = new Creator<WorkSheetsOfCompanyData>() {
        @Override
        public WorkSheetsOfCompanyData createFromParcel(Parcel source) {
            return new WorkSheetsOfCompanyData(source);
        }

        @Override
        public WorkSheetsOfCompanyData[] newArray(int size) {
            return new WorkSheetsOfCompanyData[size];
        }
    };

    public Company getCompany() {
        return mCompany;
    }
}
