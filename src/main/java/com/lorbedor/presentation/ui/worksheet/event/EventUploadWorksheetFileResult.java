/*
 * Reports file-upload progress for one control in a row: the list of upload infos, how many have
 * completed, a percent value and whether the upload is paused. The control id and pause flag are
 * final, so each constructor assigns them exactly once. The parcel order is control id, pause
 * flag, row id, info list, completed count, percent, and the Parcel constructor reads in that
 * order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventUploadWorksheetFileResult implements Parcelable {

    public String mRowId;
    public final String mControlId;
    public ArrayList<AttachmentUploadInfo> mUploadInfos;
    public int mCompleteNum;
    /**
     * Stored exactly as passed in poFloat; this class applies no range or rounding.
     */
    public double percent;
    public final boolean mIsPaus;

    public EventUploadWorksheetFileResult(ArrayList<AttachmentUploadInfo> uploadInfos, int completeNum, double poFloat, String controlId, String rowId, boolean isPaus) {
        this.mUploadInfos = uploadInfos;
        this.mCompleteNum = completeNum;
        this.mControlId = controlId;
        this.mRowId = rowId;
        this.percent = poFloat;
        this.mIsPaus = isPaus;
    }

    protected EventUploadWorksheetFileResult(Parcel in) {
        mControlId = in.readString();
        // The pause flag is one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        mIsPaus = in.readByte() != 0;
        mRowId = in.readString();
        // Each info is rebuilt with AttachmentUploadInfo.CREATOR; a list written as null reads
        // back as null.
        mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        mCompleteNum = in.readInt();
        percent = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeByte((byte) (mIsPaus ? 1 : 0));
        dest.writeString(mRowId);
        dest.writeTypedList(mUploadInfos);
        dest.writeInt(mCompleteNum);
        dest.writeDouble(percent);
    }

    public static final Creator<EventUploadWorksheetFileResult> CREATOR = new Creator<EventUploadWorksheetFileResult>() {
        @Override
        public EventUploadWorksheetFileResult createFromParcel(Parcel in) {
            return new EventUploadWorksheetFileResult(in);
        }

        @Override
        public EventUploadWorksheetFileResult[] newArray(int size) {
            return new EventUploadWorksheetFileResult[size];
        }
    };
}
