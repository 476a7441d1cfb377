/*
 * Carries the current download and upload entries and can be written to a Parcel and read back
 * through CREATOR. Both lists are typed lists, written with writeTypedList and read with
 * createTypedArrayList using each entry type's CREATOR.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

/**
 * 更新传输状态
 */
public class UpdateTransmissionEvent implements Parcelable {

    public ArrayList<DownloadInfo> mDownloadInfos;
    public ArrayList<UploadInfo> mUploadInfos;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The download list is written before the upload list, and the Parcel constructor reads
        // them in the same order. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.mDownloadInfos);
        dest.writeTypedList(this.mUploadInfos);
    }

    public UpdateTransmissionEvent() {
    }

    protected UpdateTransmissionEvent(Parcel in) {
        // Each element is rebuilt with its own type's CREATOR, so the element types must match
        // what was written.
        this.mDownloadInfos = in.createTypedArrayList(DownloadInfo.CREATOR);
        this.mUploadInfos = in.createTypedArrayList(UploadInfo.CREATOR);
    }

    public static final Parcelable.Creator<UpdateTransmissionEvent> CREATOR = new Parcelable.Creator<UpdateTransmissionEvent>() {
        @Override
        public UpdateTransmissionEvent createFromParcel(Parcel source) {
            return new UpdateTransmissionEvent(source);
        }

        @Override
        public UpdateTransmissionEvent[] newArray(int size) {
            return new UpdateTransmissionEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
