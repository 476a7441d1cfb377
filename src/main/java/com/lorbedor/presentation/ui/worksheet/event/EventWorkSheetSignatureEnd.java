/*
 * Event reporting that a signature was finished for a control, carrying the related id, the
 * control id and the uploaded image info. It can be written to a Parcel in the order id, control
 * id, image.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventWorkSheetSignatureEnd implements Parcelable {

    public String mControlId;
    public String mId;
    public AttachmentUploadInfo mImage;

    /**
     * The argument order is id and then controlId, which matches the field order used in the
     * Parcel.
     */
    public EventWorkSheetSignatureEnd(String id, String controlId, AttachmentUploadInfo image) {
        mId = id;
        mControlId = controlId;
        mImage = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mControlId);
        dest.writeParcelable(this.mImage, flags);
    }

    protected EventWorkSheetSignatureEnd(Parcel in) {
        this.mId = in.readString();
        this.mControlId = in.readString();
        // AttachmentUploadInfo's class loader is supplied so readParcelable can locate its
        // CREATOR, and an image written as null comes back as null.
        this.mImage = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Creator<EventWorkSheetSignatureEnd> CREATOR = new Creator<EventWorkSheetSignatureEnd>() {
        @Override
        public EventWorkSheetSignatureEnd createFromParcel(Parcel source) {
            return new EventWorkSheetSignatureEnd(source);
        }

        @Override
        public EventWorkSheetSignatureEnd[] newArray(int size) {
            return new EventWorkSheetSignatureEnd[size];
        }
    };
}
