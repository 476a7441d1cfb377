/*
 * Carries the results of an attachment upload and can be flattened into an Android Parcel. An
 * event holds two lists of upload info plus an optional target class, id, control id and drag-end
 * flag. Receivers call check() to see whether an event is meant for them. The parcel form holds
 * the control id, both lists, the class and the id. writeToParcel, readFromParcel and the Parcel
 * constructor must all use the same field order.
 */
package com.lorbedor.presentation.ui.reactnative.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public class AttachmentUploadEvent implements Parcelable {

    public List<AttachmentUploadInfo> mUploadInfos;

    public Class mClass;

    public String mId;

    public List<AttachmentUploadInfo> mUpLoadKcFiles;

    public String mControlId;

    public boolean mIsDragEnd;

    /**
     * True only when the classes are equal and the ids match; TextUtils.equals treats two null ids
     * as equal. mClass.equals is called directly, so this needs an event built by a constructor
     * that sets a class.
     */
    public boolean check(Class clz,String id){
        return this.mClass.equals(clz)&& TextUtils.equals(this.mId,id);
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos,List<AttachmentUploadInfo> files) {
        mUploadInfos = uploadInfos;
        mUpLoadKcFiles = files;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class clz,String id,List<AttachmentUploadInfo> files) {
        mUploadInfos = uploadInfos;
        mClass=clz;
        mId=id;
        mUpLoadKcFiles=files;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class clz, String id, List<AttachmentUploadInfo> files,String controlid) {
        mUploadInfos = uploadInfos;
        mClass=clz;
        mId=id;
        mUpLoadKcFiles=files;
        mControlId=controlid;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class clz, String id, List<AttachmentUploadInfo> files,String controlid,boolean drag) {
        mUploadInfos = uploadInfos;
        mClass=clz;
        mId=id;
        mUpLoadKcFiles=files;
        mControlId=controlid;
        mIsDragEnd=drag;
    }

    /**
     * Leaves the class, id, control id and second list null.
     */
    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is control id, upload infos, class, id, files; both readers must consume
        // exactly this order, or the fields shift into the wrong places.
        dest.writeString(this.mControlId);
        dest.writeTypedList(this.mUploadInfos);
        // A Class object is Serializable, so it is written through writeSerializable and cast back
        // on read.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mUpLoadKcFiles);
    }

    /**
     * Refills an existing instance in the same order the constructor below uses.
     */
    public void readFromParcel(Parcel source) {
        this.mControlId = source.readString();
        this.mUploadInfos = source.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
        this.mUpLoadKcFiles = source.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    protected AttachmentUploadEvent(Parcel in) {
        this.mControlId = in.readString();
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mUpLoadKcFiles = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild events from a Parcel; newArray only allocates an empty array
     * of the given size.
     */
    public static final Parcelable.Creator<AttachmentUploadEvent> CREATOR = new Parcelable.Creator<AttachmentUploadEvent>() {
        @Override
        public AttachmentUploadEvent createFromParcel(Parcel source) {
            return new AttachmentUploadEvent(source);
        }

        @Override
        public AttachmentUploadEvent[] newArray(int size) {
            return new AttachmentUploadEvent[size];
        }
    };
}
