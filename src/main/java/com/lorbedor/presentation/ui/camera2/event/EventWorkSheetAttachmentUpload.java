/*
 * Tells a receiver, picked by class and id, which attachments were uploaded, and can be parcelled.
 * Unlike its sibling events it writes the class first, then the id, then the list, and the Parcel
 * constructor reads them in that same order.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventWorkSheetAttachmentUpload implements Parcelable {

    public Class mClass;
    public String mId;
    public ArrayList<AttachmentUploadInfo> mAttachmentUploadInfos;

    public EventWorkSheetAttachmentUpload(Class pClass, String id, ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        mClass = pClass;
        mId = id;
        mAttachmentUploadInfos = attachmentUploadInfos;
    }

    /**
     * Matches only when both id and class equal the stored ones; a null id argument throws.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mId) && pClass.equals(mClass);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the Parcel constructor would make each read land on
        // the wrong field.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mAttachmentUploadInfos);
    }

    /**
     * Leaves every field null, so check on such an instance returns false for any non-null id.
     */
    public EventWorkSheetAttachmentUpload() {
    }

    protected EventWorkSheetAttachmentUpload(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // Each element is rebuilt through AttachmentUploadInfo.CREATOR; a null list written above
        // comes back null.
        this.mAttachmentUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    public static final Creator<EventWorkSheetAttachmentUpload> CREATOR = new Creator<EventWorkSheetAttachmentUpload>() {
        @Override
        public EventWorkSheetAttachmentUpload createFromParcel(Parcel source) {
            return new EventWorkSheetAttachmentUpload(source);
        }

        @Override
        public EventWorkSheetAttachmentUpload[] newArray(int size) {
            return new EventWorkSheetAttachmentUpload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
