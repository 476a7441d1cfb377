/*
 * Groups a folder listing: Gson turns the folders key into a list of Project and the files key
 * into a list of ProjectFolder. Parceling writes the two typed lists in sequence, and the Parcel
 * constructor rebuilds them in the same order with each element type's CREATOR.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FolderAndFileCollection implements Parcelable {

    @SerializedName("folders")
    public ArrayList<Project> mProjects;

    @SerializedName("files")
    public ArrayList<ProjectFolder> mProjectFolders;

    public FolderAndFileCollection() {
    }

    protected FolderAndFileCollection(Parcel in) {
        // Projects come first because writeToParcel writes mProjects before mProjectFolders.
        mProjects = in.createTypedArrayList(Project.CREATOR);
        mProjectFolders = in.createTypedArrayList(ProjectFolder.CREATOR);
    }

    public static final Creator<FolderAndFileCollection> CREATOR = new Creator<FolderAndFileCollection>() {
        @Override
        public FolderAndFileCollection createFromParcel(Parcel in) {
            return new FolderAndFileCollection(in);
        }

        @Override
        public FolderAndFileCollection[] newArray(int size) {
            return new FolderAndFileCollection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mProjects);
        dest.writeTypedList(mProjectFolders);
    }
}
