/*
 * Holds a department name and id, filled by Gson from the matching JSON keys and moved between
 * Android components as a Parcelable.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class H5Department implements Parcelable {
    @SerializedName("department_name")
    public String department_name;
    @SerializedName("department_id")
    public String department_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before id. The Parcel constructor (used by CREATOR) and readFromParcel
        // must read in this same order, or the two values come back swapped.
        dest.writeString(this.department_name);
        dest.writeString(this.department_id);
    }

    public void readFromParcel(Parcel source) {
        this.department_name = source.readString();
        this.department_id = source.readString();
    }

    public H5Department() {
    }

    protected H5Department(Parcel in) {
        this.department_name = in.readString();
        this.department_id = in.readString();
    }

    public static final Parcelable.Creator<H5Department> CREATOR = new Parcelable.Creator<H5Department>() {
        @Override
        public H5Department createFromParcel(Parcel source) {
            return new H5Department(source);
        }

        @Override
        public H5Department[] newArray(int size) {
            return new H5Department[size];
        }
    };
}
