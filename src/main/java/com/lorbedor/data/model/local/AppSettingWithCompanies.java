/*
 * Pairs one AppSetting with a list of Company entries so both can be passed as a single
 * Parcelable. The setting is written with its class name through writeParcelable and the companies
 * as a typed list, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppSettingWithCompanies implements Parcelable {

    public AppSetting mAppSetting;
    public ArrayList<Company> mCompanies;

    public AppSettingWithCompanies() {
    }

    public AppSettingWithCompanies(AppSetting appSetting, ArrayList<Company> companies) {
        mAppSetting = appSetting;
        mCompanies = companies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppSetting, flags);
        dest.writeTypedList(this.mCompanies);
    }

    protected AppSettingWithCompanies(Parcel in) {
        // readParcelable needs a class loader that can see AppSetting, so AppSetting's own is
        // passed; the list is rebuilt with Company.CREATOR.
        this.mAppSetting = in.readParcelable(AppSetting.class.getClassLoader());
        this.mCompanies = in.createTypedArrayList(Company.CREATOR);
    }

    public static final Parcelable.Creator<AppSettingWithCompanies> CREATOR = new Parcelable.Creator<AppSettingWithCompanies>() {
        @Override
        public AppSettingWithCompanies createFromParcel(Parcel source) {
            return new AppSettingWithCompanies(source);
        }

        @Override
        public AppSettingWithCompanies[] newArray(int size) {
            return new AppSettingWithCompanies[size];
        }
    };
}
