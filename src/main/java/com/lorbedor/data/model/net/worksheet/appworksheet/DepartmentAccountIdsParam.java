/*
 * Bundles a list of account ids with a project id as one parameter object that can be parcelled.
 * The only public constructor takes both values. The protected Parcel constructor and
 * readFromParcel read the list first and the project id second, matching writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DepartmentAccountIdsParam implements Parcelable {
    public ArrayList<String> accountIds;
    public String projectId;

    public DepartmentAccountIdsParam(ArrayList<String> accountIds, String projectId) {
        this.accountIds = accountIds;
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList keeps order and duplicates, and a null list reads back as null through
        // createStringArrayList.
        dest.writeStringList(this.accountIds);
        dest.writeString(this.projectId);
    }

    public void readFromParcel(Parcel source) {
        // Replaces the list with a newly created one rather than filling the old list, so other
        // holders of the old list see no change.
        this.accountIds = source.createStringArrayList();
        this.projectId = source.readString();
    }

    protected DepartmentAccountIdsParam(Parcel in) {
        this.accountIds = in.createStringArrayList();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<DepartmentAccountIdsParam> CREATOR = new Parcelable.Creator<DepartmentAccountIdsParam>() {
        @Override
        public DepartmentAccountIdsParam createFromParcel(Parcel source) {
            return new DepartmentAccountIdsParam(source);
        }

        @Override
        public DepartmentAccountIdsParam[] newArray(int size) {
            return new DepartmentAccountIdsParam[size];
        }
    };
}
