/*
 * Holds one page of worksheet record data that Gson fills from a JSON response and that can be
 * passed between Android components as a Parcelable. The annotated fields come from JSON. Other
 * fields, such as the record list, stages, control rules, upload beans and queries, are filled in
 * by callers. writeToParcel, readFromParcel and the Parcel constructor all use one fixed field
 * order, so any field added to one of them must be added to all three at the same position. The
 * transient control list is left out of both JSON and the parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetRecordHistoryEntity implements Parcelable {

    /**
     * Starts as an empty entity, but JSON with an explicit null or a null setTemplates call can
     * still clear it, which is why getTemplates guards against null.
     */
    @SerializedName("template")
    public WorksheetTemplateEntity mTemplates = new WorksheetTemplateEntity();
    @SerializedName("count")
    public int mCount;
    @SerializedName("templateId")
    public String mTemplateId;
    @SerializedName("data")
    public String[] mDatas;
    @SerializedName("worksheet")
    public WorkSheetDetail mWorkSheetDetail;
    @SerializedName("resultCode")
    public int resultCode;
    /**
     * transient makes Gson skip this list, and writeToParcel leaves it out too, so it is null
     * after any parcel round trip and must be rebuilt by whoever needs it.
     */
    public transient ArrayList<WorksheetTemplateControl> mRowDetailControls;
    public ArrayList<WorkSheetControlUploadBean> controlBeans;

    public WorksheetTemplateControl getQueryValueControl;
    public ArrayList<WorkSheetQuery> queries;
    public ArrayList<WorkSheetRowStage> mStages;
    public List<WorkSheetControlRule> mControlRules;
    public ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    public boolean hasFront;

    public int getCount() {
        return mCount;
    }

    public String[] getDatas() {
        return mDatas;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public WorksheetTemplateEntity getTemplates() {
        // A null field returns a new empty entity without storing it, so changes made to that
        // returned object are lost. Call setTemplates to keep them.
        return mTemplates == null ? new WorksheetTemplateEntity() : mTemplates;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setDatas(String[] datas) {
        mDatas = datas;
    }

    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    public void setTemplates(WorksheetTemplateEntity templates) {
        mTemplates = templates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order. The order is not the declaration order, and each
        // read below must follow it exactly, or every later value is read from the wrong offset.
        // hasFront goes in as one byte, 1 or 0.
        dest.writeStringArray(this.mDatas);
        dest.writeInt(this.mCount);
        dest.writeString(this.mTemplateId);
        dest.writeParcelable(this.mTemplates, flags);
        dest.writeTypedList(this.mRecordListEntities);
        dest.writeTypedList(this.mStages);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeInt(this.resultCode);
        dest.writeByte(this.hasFront ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mControlRules);
        dest.writeTypedList(this.controlBeans);
        dest.writeTypedList(this.queries);
        dest.writeParcelable(this.getQueryValueControl, flags);
    }

    /**
     * Refills this existing instance from a parcel laid out by writeToParcel, overwriting every
     * parcelled field. mRowDetailControls is left as it was.
     */
    public void readFromParcel(Parcel source) {
        this.mDatas = source.createStringArray();
        this.mCount = source.readInt();
        this.mTemplateId = source.readString();
        this.mTemplates = source.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mRecordListEntities = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mStages = source.createTypedArrayList(WorkSheetRowStage.CREATOR);
        this.mWorkSheetDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.resultCode = source.readInt();
        this.hasFront = source.readByte() != 0;
        this.mControlRules = source.createTypedArrayList(WorkSheetControlRule.CREATOR);
        this.controlBeans = source.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.queries = source.createTypedArrayList(WorkSheetQuery.CREATOR);
        this.getQueryValueControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public WorkSheetRecordHistoryEntity() {
    }

    /**
     * Mirrors readFromParcel step for step. Lists written as null come back null, not empty.
     */
    protected WorkSheetRecordHistoryEntity(Parcel in) {
        this.mDatas = in.createStringArray();
        this.mCount = in.readInt();
        this.mTemplateId = in.readString();
        this.mTemplates = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mRecordListEntities = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mStages = in.createTypedArrayList(WorkSheetRowStage.CREATOR);
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.resultCode = in.readInt();
        this.hasFront = in.readByte() != 0;
        this.mControlRules = in.createTypedArrayList(WorkSheetControlRule.CREATOR);
        this.controlBeans = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.queries = in.createTypedArrayList(WorkSheetQuery.CREATOR);
        this.getQueryValueControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkSheetRecordHistoryEntity> CREATOR = new Parcelable.Creator<WorkSheetRecordHistoryEntity>() {
        @Override
        public WorkSheetRecordHistoryEntity createFromParcel(Parcel source) {
            return new WorkSheetRecordHistoryEntity(source);
        }

        @Override
        public WorkSheetRecordHistoryEntity[] newArray(int size) {
            return new WorkSheetRecordHistoryEntity[size];
        }
    };
}
