/*
 * Carries a row id, a control id and an AttachmentUploadInfo for a file upload deletion message,
 * as a Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventDeleteFileUpload implements Parcelable {
    public String mRowId;
    public String mControlId;
    public AttachmentUploadInfo mUploadInfo;

    public EventDeleteFileUpload(String rowId,String controlId,AttachmentUploadInfo uploadInfo){
        this.mRowId = rowId;
        this.mControlId = controlId;
        this.mUploadInfo = uploadInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is row id, control id, upload info, and the Parcel constructor reads in that
        // same order. Because the first two are both strings, a mismatch would swap them without
        // any error.
        dest.writeString(this.mRowId);
        dest.writeString(this.mControlId);
        dest.writeParcelable(this.mUploadInfo, flags);
    }

    protected EventDeleteFileUpload(Parcel in) {
        this.mRowId = in.readString();
        this.mControlId = in.readString();
        // The upload info is rebuilt with its own class loader, and a null value written here
        // reads back as null.
        this.mUploadInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Creator<EventDeleteFileUpload> CREATOR = new Creator<EventDeleteFileUpload>() {
        @Override
        public EventDeleteFileUpload createFromParcel(Parcel source) {
            return new EventDeleteFileUpload(source);
        }

        @Override
        public EventDeleteFileUpload[] newArray(int size) {
            return new EventDeleteFileUpload[size];
        }
    };
}
