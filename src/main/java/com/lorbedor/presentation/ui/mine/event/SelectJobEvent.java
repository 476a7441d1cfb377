/*
 * Holds one CompanyJob in a public field and makes it Parcelable. writeToParcel stores the job as
 * a nested parcelable, and the protected Parcel constructor, reached through CREATOR, reads it
 * back with CompanyJob's class loader.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyJob;

public class SelectJobEvent implements Parcelable {
    public CompanyJob mCompanyJob;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCompanyJob, flags);
    }

    public SelectJobEvent(CompanyJob companyJob) {
        mCompanyJob = companyJob;
    }

    public SelectJobEvent() {
    }

    protected SelectJobEvent(Parcel in) {
        // This read must mirror writeToParcel exactly, so a new field has to be written and read
        // in the same order on both sides.
        this.mCompanyJob = in.readParcelable(CompanyJob.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectJobEvent> CREATOR = new Parcelable.Creator<SelectJobEvent>() {
        @Override
        public SelectJobEvent createFromParcel(Parcel source) {
            return new SelectJobEvent(source);
        }

        @Override
        public SelectJobEvent[] newArray(int size) {
            return new SelectJobEvent[size];
        }
    };
}
