/*
 * Describes one node of a workflow definition: its id, name, type, previous and next node ids,
 * form fields, candidate users, button and permission settings, and flags for transfer,
 * forwarding, added signers, batch handling and callbacks. Gson fills the annotated fields, while
 * mInputFiledCount, mOperateCondition and mIsSelected have no @SerializedName. writeToParcel,
 * readFromParcel and the Parcel constructor all walk the same thirty-six values in one order,
 * which differs from declaration order. A new field must be added at the same position in all
 * three.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkflowFlowNodeEntity implements Parcelable {

    /**
     * These four flags start false. Gson builds the object through the public no-arg constructor,
     * so a reply without the key keeps false. In the parcel they come after mResultTypeId, not
     * first.
     */
    @SerializedName("allowTransfer")
    public boolean mAllowTransfer = false;//流程提交时，是否允许转交功能
    @SerializedName("allowForward")
    public boolean mAllowForward = false;//流程提交时，是否允许转发功能
    @SerializedName("allowSign")
    public boolean mAllowSign = false;//流程提交时，是否允许加签功能
    @SerializedName("updateAllowTask")
    public boolean mUpdateAllowTask = false;//流程处理人能否调整(admin也可以调整)
    public int mInputFiledCount = 0;
    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("triggerId")
    public String mTriggerId; //验证条件编号
    @SerializedName("formProperties")
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties; //流程节点对应的表单字段
    @SerializedName("type")
    public int mType; //节点类型
    @SerializedName("prveId")
    public String mPrveId; //上一步节点信息

    @SerializedName("nextId")
    public String mNextId; //下一步节点信息

    @SerializedName("appId")
    public String mAppId; //应用模块ID

    @SerializedName("selectNodeId")
    public String mSelectNodeId; //第一次选择的流转节点(选择自定义审批人)

    @SerializedName("appType")
    public int mAppType;

    public boolean mOperateCondition; //流程运行中的条件属性

    @SerializedName("assignFieldId")
    public String mAssignFieldId; //默认是退回指定记录字段

    @SerializedName("resultTypeId")
    public int mResultTypeId;

    @SerializedName("sendContent")
    public String mSendContent;

    @SerializedName("autoObjectType")//1工作表 2网页 3 api接入
    public int mAutoObjectType;

    @SerializedName("actionId")
    public String mActionId; //数据更新节点字段id

    /**
     * writeStringList writes a null list as -1, and createStringArrayList returns null for it, so
     * null stays null rather than becoming an empty list.
     */
    @SerializedName("flowIds")
    public List<String> mFlowIds; //条件节点对应的表达式列表ID
    /**
     * CandidateUser has to be Parcelable with a CREATOR, since this list is written with
     * writeTypedList and rebuilt with CandidateUser.CREATOR.
     */
    @SerializedName("candidateUsers")
    public List<CandidateUser> mCandidateUsers;
    @SerializedName("isCallBack")
    public boolean isCallBack; //是否外发

    /**
     * Parceled with writeParcelable, like mAuth, so a null value round-trips as null.
     */
    @SerializedName("btnMap")
    public BtnMap mBtnMap;
    @SerializedName("signatureType")
    public int mSignatureType; //击打卡签字类型 1：复杂签名，默认 2:简洁签名
    @SerializedName("auth")
    public WorkflowFlowNodeEntityAuth mAuth;

    public boolean mIsSelected; // 筛选时才使用的filed
    @SerializedName("passBatchType")
    public int passBatchType;//	否	int		通过是否可多选处理 1：不可多选 2：可多选
    @SerializedName("overruleBatchType")
    public int overruleBatchType;//	否	int		驳回是否可多选处理 1：不可多选 2：可多选
    @SerializedName("batchType")
    public int batchType;//	否	int		退回是否可多选处理 1：不可多选 2：可多选
    @SerializedName("ignoreRequired")
    public boolean ignoreRequired;//	否	boolean		是否允许忽略编辑必填字段直接通过
    @SerializedName("batch")
    public boolean mOpenBatch;//	否	boolean		开启自己转发审批人批量审核
    @SerializedName("fieldRequired")
    public boolean mFieldRequired;
    @SerializedName("encrypt")
    public boolean mEncrypt;

    /**
     * callBackType :
     * 1：流程推送
     * 2：流程结束推送（默认）
     */
    @SerializedName("callBackType")
    public int mCallBackType;

    public WorkflowFlowNodeEntity() {
    }

    /**
     * Writes in a fixed order that both readers copy. Strings, lists and ints come first, then the
     * four permission flags after mResultTypeId, and finally mInputFiledCount, mIsSelected and the
     * batch, required, encrypt and callback settings. Each boolean goes out as a single byte, 1 or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mTriggerId);
        // writeTypedList writes -1 for a null list, and otherwise the size followed by each
        // element; createTypedArrayList turns -1 back into null.
        dest.writeTypedList(this.mWorkflowFormProperties);
        dest.writeInt(this.mType);
        dest.writeString(this.mPrveId);
        dest.writeString(this.mNextId);
        dest.writeString(this.mAppId);
        dest.writeString(this.mSelectNodeId);
        dest.writeInt(this.mAppType);
        dest.writeByte(this.mOperateCondition ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAssignFieldId);
        dest.writeInt(this.mResultTypeId);
        dest.writeByte(this.mAllowTransfer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowForward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUpdateAllowTask ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSendContent);
        dest.writeInt(this.mAutoObjectType);
        dest.writeString(this.mActionId);
        dest.writeStringList(this.mFlowIds);
        dest.writeTypedList(this.mCandidateUsers);
        dest.writeByte(this.isCallBack ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mBtnMap, flags);
        dest.writeInt(this.mSignatureType);
        dest.writeParcelable(this.mAuth, flags);
        dest.writeInt(this.mInputFiledCount);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(passBatchType);
        dest.writeInt(overruleBatchType);
        dest.writeInt(batchType);
        dest.writeByte(ignoreRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(mOpenBatch ? (byte) 1 : (byte) 0);
        dest.writeByte(mFieldRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(mEncrypt ? (byte) 1 : (byte) 0);
        dest.writeInt(mCallBackType);
    }

    /**
     * Refills an existing object from a parcel with the constructor's exact sequence, for callers
     * that already hold an instance. It must be edited together with the constructor and
     * writeToParcel, field by field.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.mName = source.readString();
        this.mTriggerId = source.readString();
        this.mWorkflowFormProperties = source.createTypedArrayList(WorkflowFormProperties.CREATOR);
        this.mType = source.readInt();
        this.mPrveId = source.readString();
        this.mNextId = source.readString();
        this.mAppId = source.readString();
        this.mSelectNodeId = source.readString();
        this.mAppType = source.readInt();
        this.mOperateCondition = source.readByte() != 0;
        this.mAssignFieldId = source.readString();
        this.mResultTypeId = source.readInt();
        // The four flags are read here, after mResultTypeId, to match where they are written
        // rather than where they are declared.
        this.mAllowTransfer = source.readByte() != 0;
        this.mAllowForward = source.readByte() != 0;
        this.mAllowSign = source.readByte() != 0;
        this.mUpdateAllowTask = source.readByte() != 0;
        this.mSendContent = source.readString();
        this.mAutoObjectType = source.readInt();
        this.mActionId = source.readString();
        this.mFlowIds = source.createStringArrayList();
        this.mCandidateUsers = source.createTypedArrayList(CandidateUser.CREATOR);
        this.isCallBack = source.readByte() != 0;
        // readParcelable reads the class name stored by writeParcelable and resolves it with the
        // given class loader. A null written value yields null.
        this.mBtnMap = source.readParcelable(BtnMap.class.getClassLoader());
        this.mSignatureType = source.readInt();
        this.mAuth = source.readParcelable(WorkflowFlowNodeEntityAuth.class.getClassLoader());
        this.mInputFiledCount = source.readInt();
        this.mIsSelected = source.readByte() != 0;
        this.passBatchType = source.readInt();
        this.overruleBatchType = source.readInt();
        this.batchType = source.readInt();
        this.ignoreRequired = source.readByte() != 0;
        this.mOpenBatch = source.readByte() != 0;
        this.mFieldRequired = source.readByte() != 0;
        this.mEncrypt = source.readByte() != 0;
        this.mCallBackType = source.readInt();
    }

    /**
     * Used by CREATOR, and repeats readFromParcel line for line. For example, if the writer alone
     * put mIsSelected before mInputFiledCount, a node with count 3 and not selected would be read
     * as mInputFiledCount 0 and mIsSelected true. Every later value stays in step only because
     * both slots are the same width.
     */
    protected WorkflowFlowNodeEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mTriggerId = in.readString();
        this.mWorkflowFormProperties = in.createTypedArrayList(WorkflowFormProperties.CREATOR);
        this.mType = in.readInt();
        this.mPrveId = in.readString();
        this.mNextId = in.readString();
        this.mAppId = in.readString();
        this.mSelectNodeId = in.readString();
        this.mAppType = in.readInt();
        this.mOperateCondition = in.readByte() != 0;
        this.mAssignFieldId = in.readString();
        this.mResultTypeId = in.readInt();
        this.mAllowTransfer = in.readByte() != 0;
        this.mAllowForward = in.readByte() != 0;
        this.mAllowSign = in.readByte() != 0;
        this.mUpdateAllowTask = in.readByte() != 0;
        this.mSendContent = in.readString();
        this.mAutoObjectType = in.readInt();
        this.mActionId = in.readString();
        this.mFlowIds = in.createStringArrayList();
        this.mCandidateUsers = in.createTypedArrayList(CandidateUser.CREATOR);
        this.isCallBack = in.readByte() != 0;
        this.mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        this.mSignatureType = in.readInt();
        this.mAuth = in.readParcelable(WorkflowFlowNodeEntityAuth.class.getClassLoader());
        this.mInputFiledCount = in.readInt();
        this.mIsSelected = in.readByte() != 0;
        this.passBatchType = in.readInt();
        this.overruleBatchType = in.readInt();
        this.batchType = in.readInt();
        this.ignoreRequired = in.readByte() != 0;
        this.mOpenBatch = in.readByte() != 0;
        this.mFieldRequired = in.readByte() != 0;
        this.mEncrypt = in.readByte() != 0;
        this.mCallBackType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * WorkflowDetailInfoEntity rebuilds its backFlowNodes list through this. The readParcelable
     * calls that restore nested nodes reach it by class name.
     */
    public static final Creator<WorkflowFlowNodeEntity> CREATOR = new Creator<WorkflowFlowNodeEntity>() {
        @Override
        public WorkflowFlowNodeEntity createFromParcel(Parcel source) {
            return new WorkflowFlowNodeEntity(source);
        }

        @Override
        public WorkflowFlowNodeEntity[] newArray(int size) {
            return new WorkflowFlowNodeEntity[size];
        }
    };
}
