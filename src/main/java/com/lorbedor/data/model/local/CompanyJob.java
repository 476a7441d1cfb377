/*
 * Holds one job title read from JSON, parceled after its BaseAppRoleMember data, and sortable by
 * its pinYin grouping key. isSelected and pinYin are not written to the parcel, so a copy rebuilt
 * from a parcel has them at false and null.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;

public class CompanyJob extends BaseAppRoleMember implements Parcelable, Comparable<CompanyJob> {

    /**
     * The alternate lets Gson accept either job_id or jobId.
     */
    @SerializedName(value = "job_id", alternate = {"jobId"})
    public String job_id;

    @SerializedName(value = "job_name", alternate = {"jobName"})
    public String job_name;

    public boolean isSelected;

    public String pinYin;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.job_id);
        dest.writeString(this.job_name);
    }

    @Override
    public void readFromParcel(Parcel source) {
        // super runs first, as in writeToParcel, so the reads line up with the writes.
        super.readFromParcel(source);
        this.job_id = source.readString();
        this.job_name = source.readString();
    }

    public CompanyJob() {
    }

    protected CompanyJob(Parcel in) {
        super(in);
        this.job_id = in.readString();
        this.job_name = in.readString();
    }

    public static final Parcelable.Creator<CompanyJob> CREATOR = new Parcelable.Creator<CompanyJob>() {
        @Override
        public CompanyJob createFromParcel(Parcel source) {
            return new CompanyJob(source);
        }

        @Override
        public CompanyJob[] newArray(int size) {
            return new CompanyJob[size];
        }
    };

    // "#" groups sort after all letters
    @Override
    public int compareTo(CompanyJob another) {
        // If both are "#", they compare as equal.
        if ("#".equals(pinYin))
            return "#".equals(another.pinYin) ? 0 : 1;
        // Reached only when this pinYin is not "#". For example, "a" against "#" gives -1, so "a"
        // sorts first.
        if ("#".equals(another.pinYin))
            return -1;
        // All other keys use plain String order, so "b" against "a" is positive. A null pinYin on
        // either side throws NullPointerException here.
        return pinYin.compareTo(another.pinYin);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
