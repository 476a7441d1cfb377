/*
 * Tracks one control during OCR-based entry: the template control it maps to, its id, name,
 * recognised value and type, the image index it came from, and the loading state and results of a
 * related-record search. It is passed as a Parcelable. writeToParcel and the Parcel constructor
 * handle eleven fields in one fixed order, so a new field must go at the same position in both.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetOcrControl implements Parcelable {

    /**
     * A source-retention marker used on mRelevanceRowLoadingStatus so that tools can check that
     * only Loading (0) or LoadingEnd (1) is assigned. It does not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowLoadStatus{
        int Loading = 0x00;
        int LoadingEnd = 0x01;
    }

    public WorksheetTemplateControl mWorksheetTemplateControl;

    public String mControlId;

    public String mControlName;

    public String mValue;

    public int mType;

    public boolean mIsSelected;//如果用户在编辑列表操作了这条记录的编辑，则置位false。获取修改后的数值的时候，如果selected的字段为true，数据不上传

    public int imageIndex;//记录批量识别接口数据中，这条记录对应的图片索引值

    @RelevanceRowLoadStatus
    public int mRelevanceRowLoadingStatus;//关联记录加载状态

    public ArrayList<WorksheetRecordListEntity> mSearchRelevlaceRowsList = new ArrayList<>();//关联条数据列表
    public String[] mDatas;//ocr回调的数组数据
    public ArrayList<WorksheetRecordListEntity> mSelectedRecords;//选中的关联记录

    /**
     * Binds the state to its template control. The id, name, value and the other fields stay at
     * their defaults until the caller sets them.
     */
    public WorkSheetOcrControl(WorksheetTemplateControl worksheetTemplateControl) {
        this.mWorksheetTemplateControl = worksheetTemplateControl;
    }

    public WorkSheetOcrControl() {
    }

    protected WorkSheetOcrControl(Parcel in) {
        this.mWorksheetTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mControlId = in.readString();
        this.mControlName = in.readString();
        this.mValue = in.readString();
        this.mType = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        this.mIsSelected = in.readByte() != 0;
        imageIndex = in.readInt();
        mRelevanceRowLoadingStatus = in.readInt();
        // A list that writeTypedList wrote as null comes back null here, replacing the empty list
        // created by the field initializer.
        mSearchRelevlaceRowsList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mDatas = in.createStringArray();
        this.mSelectedRecords = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorksheetTemplateControl, flags);
        dest.writeString(this.mControlId);
        dest.writeString(this.mControlName);
        dest.writeString(this.mValue);
        dest.writeInt(this.mType);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(imageIndex);
        dest.writeInt(mRelevanceRowLoadingStatus);
        dest.writeTypedList(mSearchRelevlaceRowsList);
        dest.writeStringArray(mDatas);
        dest.writeTypedList(this.mSelectedRecords);
    }

    public static final Creator<WorkSheetOcrControl> CREATOR = new Creator<WorkSheetOcrControl>() {
        @Override
        public WorkSheetOcrControl createFromParcel(Parcel source) {
            return new WorkSheetOcrControl(source);
        }

        @Override
        public WorkSheetOcrControl[] newArray(int size) {
            return new WorkSheetOcrControl[size];
        }
    };
}
