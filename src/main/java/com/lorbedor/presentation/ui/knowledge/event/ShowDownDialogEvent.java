/*
 * Carries counts of uploads and downloads in progress, and can be written to a Parcel and read
 * back through CREATOR. The no-argument constructor leaves both counts at zero.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowDownDialogEvent implements Parcelable {

    public int mUploadingNum;
    public int mDownloadingNum;

    public ShowDownDialogEvent() {

    }

    public ShowDownDialogEvent(int mUploadingNum, int mDownloadingNum) {
        this.mUploadingNum = mUploadingNum;
        this.mDownloadingNum = mDownloadingNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The upload count is written first, then the download count; the Parcel constructor reads
        // them back in that order.
        dest.writeInt(this.mUploadingNum);
        dest.writeInt(this.mDownloadingNum);
    }

    /**
     * Used by CREATOR to rebuild the event from the two ints in the order they were written.
     */
    protected ShowDownDialogEvent(Parcel in) {
        this.mUploadingNum = in.readInt();
        this.mDownloadingNum = in.readInt();
    }

    public static final Parcelable.Creator<ShowDownDialogEvent> CREATOR = new Parcelable.Creator<ShowDownDialogEvent>() {
        @Override
        public ShowDownDialogEvent createFromParcel(Parcel source) {
            return new ShowDownDialogEvent(source);
        }

        @Override
        public ShowDownDialogEvent[] newArray(int size) {
            return new ShowDownDialogEvent[size];
        }
    };
}
