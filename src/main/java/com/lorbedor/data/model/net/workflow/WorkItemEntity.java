package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkItemEntity implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("workItemAccount")
    public Contact mWorkItemAccount;
    @SerializedName("workId")
    public String mWorkId;
    @SerializedName("workItemId")
    public String mWorkItemId;
    @SerializedName("type")
    public int mNodeType;
    @SerializedName("receiveTime")
    public String mReceiveTime;
    @SerializedName("viewTime")
    public String mViewTime;
    @SerializedName("sort")
    public int mSort;
    @SerializedName("assigned")
    public boolean mAssigned;
    @SerializedName("operationTime")
    public String mOperationTime;
    @SerializedName("operationType")
    public int mOperationType = -1;
    @SerializedName("opinion")
    public String mOpinion;
    @SerializedName("workItemLogList")
    public ArrayList<WorkItemLog> mWorkItemLogList;

    @SerializedName("workItemLog")
    public WorkItemLog mWorkItemLog;

    public int mTriggerType;
    public int mCanInputFiledCount;

    public String mAppName;
    @SerializedName("countersignType")
    public int mCountersignType;
    @SerializedName("completeType")
    public int mCompleteType;

    public int getSubmitCount() {
        if (mWorkItemLog != null && mWorkItemLog.mSubmitFields != null) {
            return mWorkItemLog.mSubmitFields.size();
        }
        return 0;
    }

    @SerializedName("completeDate")
    public String mCompleteDate;
    @SerializedName("signature")
    public WorkFlowSignature mWorkFlowSignature;
    @SerializedName("dueTime")
    public String dueTime;
    @SerializedName("executeTime")
    public String executeTime;
    @SerializedName("logIds")
    public ArrayList<String> logIds;
    @SerializedName("principal")
    public Contact principal;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("files")
    public ArrayList<WorkFlowItemFileEntity> files;
    public ArrayList<WorkFlowItemFileEntity> mImageAnnexs;
    public ArrayList<WorkFlowItemFileEntity> mFileAnnexs;
    @SerializedName("condition")
    public String condition;

    @SerializedName("countersign")
    public boolean mCountersign;
    @SerializedName("countersignComplete")
    public boolean mCountersignComplete;

    public WorkItemEntity() {
    }

    public String getShowTime() {
        if (!TextUtils.isEmpty(mOperationTime)) {
            return mOperationTime;
        }
        if (!TextUtils.isEmpty(updateTime)) {
            return updateTime;
        }
        if (!TextUtils.isEmpty(mReceiveTime)) {
            return mReceiveTime;
        }
        if (mWorkItemLog != null && !TextUtils.isEmpty(mWorkItemLog.mCreateDate)) {
            return mWorkItemLog.mCreateDate;
        }
        return mViewTime;
    }

    public int getLogIdCount() {
        return logIds == null ? 0 : logIds.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeString(this.condition);
        dest.writeByte(this.mCountersignComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.mId);
        dest.writeString(this.mAccountId);
        dest.writeParcelable(this.mWorkItemAccount, flags);
        dest.writeString(this.mWorkId);
        dest.writeString(this.mWorkItemId);
        dest.writeInt(this.mNodeType);
        dest.writeString(this.mReceiveTime);
        dest.writeString(this.mViewTime);
        dest.writeInt(this.mSort);
        dest.writeByte(this.mAssigned ? (byte) 1 : (byte) 0);
        dest.writeString(this.mOperationTime);
        dest.writeInt(this.mOperationType);
        dest.writeString(this.mOpinion);
        dest.writeTypedList(this.mWorkItemLogList);
        dest.writeParcelable(this.mWorkItemLog, flags);
        dest.writeInt(this.mTriggerType);
        dest.writeInt(this.mCanInputFiledCount);
        dest.writeString(this.mAppName);
        dest.writeInt(this.mCountersignType);
        dest.writeInt(this.mCompleteType);
        dest.writeString(this.mCompleteDate);
        dest.writeParcelable(this.mWorkFlowSignature, flags);
        dest.writeString(this.dueTime);
        dest.writeString(this.executeTime);
        dest.writeStringList(this.logIds);
        dest.writeParcelable(this.principal, flags);
        dest.writeString(this.updateTime);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.mImageAnnexs);
        dest.writeTypedList(this.mFileAnnexs);
    }

    public void readFromParcel(Parcel source) {
        this.mCountersign = source.readByte() != 0;
        this.condition = source.readString();
        this.mCountersignComplete = source.readByte() != 0;
        this.mId = source.readString();
        this.mAccountId = source.readString();
        this.mWorkItemAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mWorkId = source.readString();
        this.mWorkItemId = source.readString();
        this.mNodeType = source.readInt();
        this.mReceiveTime = source.readString();
        this.mViewTime = source.readString();
        this.mSort = source.readInt();
        this.mAssigned = source.readByte() != 0;
        this.mOperationTime = source.readString();
        this.mOperationType = source.readInt();
        this.mOpinion = source.readString();
        this.mWorkItemLogList = source.createTypedArrayList(WorkItemLog.CREATOR);
        this.mWorkItemLog = source.readParcelable(WorkItemLog.class.getClassLoader());
        this.mTriggerType = source.readInt();
        this.mCanInputFiledCount = source.readInt();
        this.mAppName = source.readString();
        this.mCountersignType = source.readInt();
        this.mCompleteType = source.readInt();
        this.mCompleteDate = source.readString();
        this.mWorkFlowSignature = source.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.dueTime = source.readString();
        this.executeTime = source.readString();
        this.logIds = source.createStringArrayList();
        this.principal = source.readParcelable(Contact.class.getClassLoader());
        this.updateTime = source.readString();
        this.files = source.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
        this.mImageAnnexs = source.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
        this.mFileAnnexs = source.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
    }

    protected WorkItemEntity(Parcel in) {
        this.mCountersign = in.readByte() != 0;
        this.condition = in.readString();
        this.mCountersignComplete = in.readByte() != 0;
        this.mId = in.readString();
        this.mAccountId = in.readString();
        this.mWorkItemAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mWorkId = in.readString();
        this.mWorkItemId = in.readString();
        this.mNodeType = in.readInt();
        this.mReceiveTime = in.readString();
        this.mViewTime = in.readString();
        this.mSort = in.readInt();
        this.mAssigned = in.readByte() != 0;
        this.mOperationTime = in.readString();
        this.mOperationType = in.readInt();
        this.mOpinion = in.readString();
        this.mWorkItemLogList = in.createTypedArrayList(WorkItemLog.CREATOR);
        this.mWorkItemLog = in.readParcelable(WorkItemLog.class.getClassLoader());
        this.mTriggerType = in.readInt();
        this.mCanInputFiledCount = in.readInt();
        this.mAppName = in.readString();
        this.mCountersignType = in.readInt();
        this.mCompleteType = in.readInt();
        this.mCompleteDate = in.readString();
        this.mWorkFlowSignature = in.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.dueTime = in.readString();
        this.executeTime = in.readString();
        this.logIds = in.createStringArrayList();
        this.principal = in.readParcelable(Contact.class.getClassLoader());
        this.updateTime = in.readString();
        this.files = in.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
        this.mImageAnnexs = in.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
        this.mFileAnnexs = in.createTypedArrayList(WorkFlowItemFileEntity.CREATOR);
    }

    public static final Creator<WorkItemEntity> CREATOR = new Creator<WorkItemEntity>() {
        @Override
        public WorkItemEntity createFromParcel(Parcel source) {return new WorkItemEntity(source);}

        @Override
        public WorkItemEntity[] newArray(int size) {return new WorkItemEntity[size];}
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface CompleteType {
        int undone = 0;
        int completed = 1;
    }

}
