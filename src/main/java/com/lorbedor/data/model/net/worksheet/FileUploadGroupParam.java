/*
 * Groups an app id, a worksheet id and a project id so they can be passed together in a Parcel.
 * The three-argument constructor sets all of them at once, while the empty one leaves them null
 * for readFromParcel or direct assignment.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class FileUploadGroupParam implements Parcelable {
    public String appId;
    public String worksheetId;
    public String projectId;

    public FileUploadGroupParam(String appId, String worksheetId, String projectId) {
        this.appId = appId;
        this.worksheetId = worksheetId;
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as appId, worksheetId, projectId; readFromParcel and the Parcel constructor read
        // the three strings back in that order, so null values stay null.
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.projectId);
    }

    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.projectId = source.readString();
    }

    public FileUploadGroupParam() {
    }

    protected FileUploadGroupParam(Parcel in) {
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<FileUploadGroupParam> CREATOR = new Parcelable.Creator<FileUploadGroupParam>() {
        @Override
        public FileUploadGroupParam createFromParcel(Parcel source) {
            return new FileUploadGroupParam(source);
        }

        @Override
        public FileUploadGroupParam[] newArray(int size) {
            return new FileUploadGroupParam[size];
        }
    };
}
