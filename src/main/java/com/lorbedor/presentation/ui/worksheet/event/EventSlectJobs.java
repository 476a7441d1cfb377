/*
 * Holds a list of CompanyJob values with the Class and id of the receiver they are meant for, and
 * passes all three through an Android Parcel in the order list, class, id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class EventSlectJobs implements Parcelable {

    public ArrayList<CompanyJob> mJobs;
    public Class mClass;
    public String mId;

    public EventSlectJobs(ArrayList<CompanyJob> jobs, Class aClass, String id) {

        this.mJobs = jobs;
        mClass = aClass;
        mId = id;
    }


    /**
     * True only when the Class is equal and the ids match by TextUtils.equals, where two null ids
     * count as equal; mClass must be non-null.
     */
    public boolean check(Class aClass, String id) {
        if (mClass.equals(aClass) && TextUtils.equals(mId, id)) {
            return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mJobs);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
    }

    protected EventSlectJobs(Parcel in) {
        // CompanyJob.CREATOR rebuilds each list element; the read order mirrors writeToParcel
        // exactly.
        mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        mClass = (Class) in.readSerializable();
        mId = in.readString();
    }

    public static final Creator<EventSlectJobs> CREATOR = new Creator<EventSlectJobs>() {
        @Override
        public EventSlectJobs createFromParcel(Parcel source) {
            return new EventSlectJobs(source);
        }

        @Override
        public EventSlectJobs[] newArray(int size) {
            return new EventSlectJobs[size];
        }
    };
}
