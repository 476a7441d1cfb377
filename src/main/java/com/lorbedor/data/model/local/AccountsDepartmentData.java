/*
 * Wraps a list of AccountsDepartmentInnerData so Gson can fill it from a JSON "maps" array and
 * Android components can pass it as a Parcelable. The parcel holds only that list, written as a
 * typed list and rebuilt through the element type's CREATOR.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.worksheet.AccountsDepartmentInnerData;

import java.util.ArrayList;

public class AccountsDepartmentData implements Parcelable {

    @SerializedName("maps")
    public ArrayList<AccountsDepartmentInnerData> mSelectDepartments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mSelectDepartments);
    }

    /**
     * Refills an existing instance from a parcel, reading the same single list that writeToParcel
     * writes; a list written as null comes back as null.
     */
    public void readFromParcel(Parcel source) {
        this.mSelectDepartments = source.createTypedArrayList(AccountsDepartmentInnerData.CREATOR);
    }

    public AccountsDepartmentData() {
    }

    protected AccountsDepartmentData(Parcel in) {
        this.mSelectDepartments = in.createTypedArrayList(AccountsDepartmentInnerData.CREATOR);
    }

    public static final Parcelable.Creator<AccountsDepartmentData> CREATOR = new Parcelable.Creator<AccountsDepartmentData>() {
        @Override
        public AccountsDepartmentData createFromParcel(Parcel source) {
            return new AccountsDepartmentData(source);
        }

        @Override
        public AccountsDepartmentData[] newArray(int size) {
            return new AccountsDepartmentData[size];
        }
    };
}
