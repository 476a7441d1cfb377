/*
 * Bundles the records picked in a relation selection with the source values, related controls, the
 * full record list and a few flags, keyed by a Class and id that check compares against. The
 * object crosses an Android Parcel field by field. writeToParcel, the parcel constructor and
 * readFromParcel all use the same fixed order, so adding a field means editing all three at the
 * same position.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectRelevanceRow implements Parcelable {

    public ArrayList<WorksheetRecordListEntity> selectedList;
    public ArrayList<String> mSourceValue;
    public boolean mIsAutoSubmit ;
    public String mId;
    public Class mClass;

    public int mAutoCount;
    public boolean misAllReadrRelevance;
    public ArrayList<WorksheetTemplateControl> mRelationControls;
    public ArrayList<WorksheetRecordListEntity> mAllList;

    /**
     * Full form, which sets every field, including the id and Class that check reads.
     */
    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> mSourceValue, ArrayList<WorksheetTemplateControl> controls, String id, Class aClass, boolean isAutoSubmit, int autoCount, ArrayList<WorksheetRecordListEntity> mAllList, boolean isAllReadrRelevance) {
        this.selectedList = selectedList;
        this.mSourceValue = mSourceValue;
        this.mRelationControls = controls;
        mId = id;
        mClass = aClass;
        mIsAutoSubmit = isAutoSubmit;
        this.mAutoCount = autoCount;
        this.mAllList = mAllList;
        this.misAllReadrRelevance = isAllReadrRelevance;
    }

    /**
     * Short form: mId, mClass and mAllList stay null, mIsAutoSubmit false and mAutoCount 0; check
     * needs a non-null mClass, which this form does not set.
     */
    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> mSourceValue, ArrayList<WorksheetTemplateControl> mRelationControls) {
        this.selectedList = selectedList;
        this.mSourceValue = mSourceValue;
        this.mRelationControls = mRelationControls;
    }

    /**
     * Compares the stored Class with equals, so mClass must be non-null; ids are compared with
     * TextUtils.equals, where two nulls count as equal.
     */
    public boolean check(Class aClass, String id) {
        return this.mClass.equals(aClass) && TextUtils.equals(mId , id);
    }

    protected EventSelectRelevanceRow(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true; e.g. misAllReadrRelevance true is written as 1 and read as 1 != 0, which
        // is true.
        misAllReadrRelevance = in.readByte() != 0;
        mAllList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mAutoCount = in.readInt();
        mIsAutoSubmit = in.readByte() != 0;
        selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mSourceValue = in.createStringArrayList();
        mRelationControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mId = in.readString();
        // The Class is read last because writeToParcel writes it last; readSerializable returns an
        // Object that is cast back to Class.
        mClass = (Class) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (misAllReadrRelevance ? 1 : 0));
        dest.writeTypedList(mAllList);
        dest.writeInt(mAutoCount);
        dest.writeByte((byte) (mIsAutoSubmit ? 1 : 0));
        dest.writeTypedList(selectedList);
        dest.writeStringList(mSourceValue);
        dest.writeTypedList(mRelationControls);
        dest.writeString(mId);
        dest.writeSerializable(mClass);
    }

    public static final Creator<EventSelectRelevanceRow> CREATOR = new Creator<EventSelectRelevanceRow>() {
        @Override
        public EventSelectRelevanceRow createFromParcel(Parcel in) {
            return new EventSelectRelevanceRow(in);
        }

        @Override
        public EventSelectRelevanceRow[] newArray(int size) {
            return new EventSelectRelevanceRow[size];
        }
    };

    public void readFromParcel(Parcel source) {
        misAllReadrRelevance = source.readByte() != 0;
        mAllList = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mAutoCount = source.readInt();
        mIsAutoSubmit = source.readByte() != 0;
        selectedList = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mSourceValue = source.createStringArrayList();
        mRelationControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mId = source.readString();
        mClass = (Class) source.readSerializable();
    }
}
