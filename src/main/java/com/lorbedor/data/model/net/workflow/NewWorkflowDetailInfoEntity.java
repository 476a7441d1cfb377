/*
 * Holds one workflow instance's details as decoded from JSON through Gson's SerializedName keys,
 * and carries them between Android components as a Parcelable. The mCurrents list nests further
 * entities of this same type, and these are parceled recursively through CREATOR. Helper methods
 * answer the questions callers ask of the decoded data: whether the flow is finished, which
 * operation codes are allowed, which approvers have not yet acted, and which opinion templates
 * apply to an action. The opinion-template helpers share one mapping from action type to template
 * key, and parseOperationList copies allowed-operation codes into flags on mFlowNode.
 * writeToParcel, the Parcel constructor and readFromParcel must all keep one field order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewWorkflowDetailInfoEntity implements Parcelable {

    /**
     * Other entities of this same type. getLastCurrentsPos, getCurrentsSize and
     * isCurrentWorkInCanActionWorks read this list, and it is the last field parceled, recursively
     * through CREATOR.
     */
    @SerializedName("currents")
    public ArrayList<NewWorkflowDetailInfoEntity> mCurrents;

    /**
     * Source-retention status codes that exist only at compile time and are compared against the
     * status field. isFinished treats any value other than ALL and DOING as finished.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int ALL = 0;
        int DOING = 1;
        int PASSED = 2;
        int REFUSED = 3;
        int STOPED = 4;
        int REVOKE = 6;
    }

    /**
     * Operation codes that appear inside mOperationTypeList. parseOperationList and
     * getkeyByActionType branch on some of them, and OperationUserRange keys its lists by the
     * codes 6, 7, 10 and 16.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
        int Pass = 4;
        int Refuse = 5;
        int TransferApproval = 6;  //指定转交
        int AddApproval = 7;    //加签
        int Submit = 9;
        int TransferToOther = 10;  //指定下一步办理人
        int AddApprovalJointly = 16; //会签
        int Return = 17;//退回上一结点
        int Urge = 18;
        int ApproverRevoke = 19;//审批人撤回
    }

    @SerializedName("info")
    public WorksheetTemplateEntity mTemplateEntity;

    @SerializedName("controls")
    public ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
    @SerializedName("process")
    public WorkflowProcessDto process;

    @SerializedName("opinionTemplate")
    public OpinionTemplateOutData opinionTemplate;

    /**
     * Marked transient, so Gson skips it, and no Parcel write or read touches it either. It starts
     * empty and must be filled in code after decoding, and both approver-filter methods read it.
     */
    public transient ArrayList<RowApprovalUser> mApprovalUserList = new ArrayList<>();

    @SerializedName("instanceLog")
    public WorkFlowInstancelog instanceLog;

    @SerializedName("backFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes = new ArrayList<>();  //可以退回的工作流节点

    @SerializedName("id")
    public String mId;

    /**
     * 所属应用信息
     */
    @SerializedName("app")
    public HomeApp mApp;

    /**
     * 创建时间
     */
    @SerializedName("createDate")
    public String mCreateDate;
    /**
     * 工作名称
     */
    @SerializedName("title")
    public String mTitle;

    @SerializedName("workId")
    public String workId;

    @SerializedName("workItem")
    public WorkItemEntity workItem;

    @SerializedName("works")
    public ArrayList<WorkflowBean> mWorks;  // 某些节点，可能是多人操作的，work详情中存有每个人的操作item信息
    @SerializedName("currentWork")
    public WorkflowBean mCurrentWork;

    //创建人信息
    @SerializedName("createAccount")
    public Contact mCreateAccount;
    /**
     * 流程节点信息
     */
    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;

    @SerializedName("currentWorkFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;

    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;

    @SerializedName("currentWorkItems")
    public ArrayList<WorkItemEntity> mCurrentWorkItems;

    /**
     * Holds one of the Status codes and is read by isFinished.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("flowNodeType")
    public int flowNodeType;

    /**
     * 公司Id
     */
    @SerializedName("companyId")
    public String mCompanyId;
    /**
     * 工作流名称
     */
    @SerializedName("processName")
    public String mProcessName;

    /**
     * 完成时间
     */
    @SerializedName("completeDate")
    public String completeDate;

    /**
     * Nested arrays of operation codes. Callers search every inner array, so a code counts as
     * present wherever it appears. The list is written with writeList and read back into a fresh
     * ArrayList.
     */
    @SerializedName("operationTypeList")
    public List<int[]> mOperationTypeList;

    @SerializedName("btnMap")
    public BtnMap mBtnMap;

    @SerializedName("allowRevoke")
    public boolean mAllowRevoke;

    @SerializedName("allowUrge")
    public boolean mAllowUrge;

    @SerializedName("revokeWorkId")
    public String revokeWorkId;

    @SerializedName("operationUserRange")
    public OperationUserRange mOperationUserRange;    //转交的范围

    @SerializedName("processId")
    public String processId;

    @SerializedName("isApproval")
    public boolean isApproval;
    //页面参数
    public boolean isExpand;//是否展开子流程

    @SerializedName("signOperationType")
    public int mSignOperationType;

    @SerializedName("allowTaskRevokeBackNodeId")
    public String mAllowTaskRevokeBackNodeId;  //可以撤回到的任务节点id（退回的节点id）

    @SerializedName("revokeDate")
    public String mRevokeDate;  //撤回时间

    public NewWorkflowDetailInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when a workItem was decoded; a null workItem gives false.
     */
    public boolean isInnerItem() {
        return (workItem != null);
    }

    /**
     * Returns true as soon as any entry in mWorks has allowUrge set, and false for a null or empty
     * mWorks. The mAllowUrge field is not consulted here.
     */
    public boolean isShowUrge() {
        if (mWorks != null && mWorks.size() > 0) {
            for (WorkflowBean item : mWorks) {
                if (item.allowUrge)
                    return true;
            }
        }
        return false;
    }

    /**
     * A non-empty completeDate is enough by itself. Otherwise status decides: ALL (0) and DOING
     * (1) count as unfinished, so status 2 with no completeDate gives true and status 1 gives
     * false.
     */
    public boolean isFinished() {
        return (!TextUtils.isEmpty(completeDate) || (status != Status.ALL && status != Status.DOING));
    }

    /**
     * Collects the contacts of approvers who have not acted, meaning entries with a contact whose
     * item is missing or has an empty operation time. With three such approvers, one of whom has
     * an operation time set, two contacts are returned. Null entries and entries without a contact
     * are skipped.
     */
    public ArrayList<Contact> getCurrentFlowNodeUnOpeationUser() {
        ArrayList<Contact> users = new ArrayList<>();
        if (mApprovalUserList != null) {
            for (RowApprovalUser user : mApprovalUserList) {
                if (user != null && user.mContact != null && (user.mItemEntity == null || TextUtils.isEmpty(user.mItemEntity.mOperationTime))) {
                    users.add(user.mContact);
                }
            }
        }
        return users;
    }

    /**
     * Applies the same filter as getCurrentFlowNodeUnOpeationUser but returns the RowApprovalUser
     * rows themselves, so callers keep each row's item data.
     */
    public ArrayList<RowApprovalUser> getApprpvalNoRemovedUsers() {
        ArrayList<RowApprovalUser> users = new ArrayList<>();
        if (mApprovalUserList != null) {
            for (RowApprovalUser user : mApprovalUserList) {
                if (user != null && user.mContact != null && (user.mItemEntity == null || TextUtils.isEmpty(user.mItemEntity.mOperationTime))) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /**
     * True when operation code 13 appears in any inner array of mOperationTypeList.
     */
    public boolean showStageSave() {
        return isOperationTypeListContains(13);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change must be made to
     * writeToParcel, this constructor and readFromParcel together, or every later field is
     * misread. mApprovalUserList is not read and keeps its empty initial list.
     */
    protected NewWorkflowDetailInfoEntity(Parcel in) {
        mApp = in.readParcelable(HomeApp.class.getClassLoader());
        mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        mCreateDate = in.readString();
        mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        currentWorkFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        flowNodeType = in.readInt();
        mId = in.readString();
        process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        instanceLog = in.readParcelable(WorkFlowInstancelog.class.getClassLoader());
        status = in.readInt();
        mTitle = in.readString();
        controls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        workId = in.readString();
        workItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mCurrentWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        mCompanyId = in.readString();
        mProcessName = in.readString();
        backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        completeDate = in.readString();
        mOperationTypeList = new ArrayList<>();
        // readList fills the list created on the line before, and each element comes back as the
        // int[] that writeList wrote.
        in.readList(mOperationTypeList, int[].class.getClassLoader());
        mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        mAllowRevoke = in.readByte() != 0;
        mAllowUrge = in.readByte() != 0;
        revokeWorkId = in.readString();
        mOperationUserRange = in.readParcelable(OperationUserRange.class.getClassLoader());
        processId = in.readString();
        isApproval = in.readByte() != 0;
        opinionTemplate = in.readParcelable(OpinionTemplateOutData.class.getClassLoader());
        isExpand = in.readByte() != 0;
        mSignOperationType = in.readInt();
        mAllowTaskRevokeBackNodeId = in.readString();
        mRevokeDate = in.readString();
        // Recursive step: each nested entity is rebuilt by this same constructor through CREATOR.
        mCurrents = in.createTypedArrayList(CREATOR);
    }

    /**
     * The Parcelable framework uses this Creator to rebuild instances, and the Parcel code also
     * uses it for the nested mCurrents list.
     */
    public static final Creator<NewWorkflowDetailInfoEntity> CREATOR = new Creator<NewWorkflowDetailInfoEntity>() {
        @Override
        public NewWorkflowDetailInfoEntity createFromParcel(Parcel in) {
            return new NewWorkflowDetailInfoEntity(in);
        }

        @Override
        public NewWorkflowDetailInfoEntity[] newArray(int size) {
            return new NewWorkflowDetailInfoEntity[size];
        }
    };

    /**
     * Scans every inner array, skips null arrays and returns true on the first match. A null list
     * gives false.
     */
    public boolean isOperationTypeListContains(int operation) {
        if (mOperationTypeList != null) {
            for (int[] types : mOperationTypeList) {
                if (types != null) {
                    for (int type : types) {
                        if (type == operation) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns mFlowNode's mAppId. It falls back to an empty string when the node is null or the id
     * is empty, so callers never receive null.
     */
    public String getWorkSheetId() {
        if (mFlowNode != null && !TextUtils.isEmpty(mFlowNode.mAppId))
            return mFlowNode.mAppId;
        return "";
    }

    /**
     * Takes the id from mApp, with the same empty-string fallback as getWorkSheetId.
     */
    public String getAppId() {
        if (mApp != null && !TextUtils.isEmpty(mApp.appId))
            return mApp.appId;
        return "";
    }

    /**
     * False when mFlowNode is null; otherwise returns its mEncrypt flag.
     */
    public boolean needValidatePwd() {
        return mFlowNode != null && mFlowNode.mEncrypt;
    }

    //判断是否有模板
    public boolean hasTemplateByAction(int actionType) {
        // Action type 17 (Return) maps to key 5, so the list stored under key 5 in opinions
        // decides the answer. A null or empty list gives false.
        int key = getkeyByActionType(actionType);
        if (opinionTemplate != null && opinionTemplate.opinions != null && opinionTemplate.opinions.containsKey(key)) {
            List<OpinionTemplate> opinionTemplates = opinionTemplate.opinions.get(key);
            return opinionTemplates != null && opinionTemplates.size() > 0;
        }
        return false;
    }

    //获取模版的list
    public ArrayList<OpinionTemplate> getTemplatesByAction(int actionType) {
        // Returns the list stored in the map itself, cast to ArrayList rather than copied. An
        // action type whose key is absent gets a new empty list.
        int key = getkeyByActionType(actionType);
        if (opinionTemplate != null && opinionTemplate.opinions != null && opinionTemplate.opinions.containsKey(key)) {
            return (ArrayList<OpinionTemplate>) opinionTemplate.opinions.get(key);
        }
        return new ArrayList<>();
    }

    //获取默认选择的值
    public String getTemplatesDefaultValueByAction(int actionType) {
        // Returns the value of the first template marked selected under the mapped key. It returns
        // an empty string when none is selected or no list exists.
        int key = getkeyByActionType(actionType);
        if (opinionTemplate != null && opinionTemplate.opinions != null && opinionTemplate.opinions.containsKey(key)) {
            List<OpinionTemplate> opinionTemplates = opinionTemplate.opinions.get(key);
            if (opinionTemplates != null && opinionTemplates.size() > 0) {
                for (OpinionTemplate template : opinionTemplates) {
                    if (template.selected) {
                        return template.value;
                    }
                }
            }
        }
        return "";
    }


    /**
     * actionType 转 key
     */
    private int getkeyByActionType(int actionType) {
        // Action types not listed keep key 0. For example, Refuse (5) and Return (17) both give 5,
        // TransferApproval (6) gives 9, and 0 or 2 give 4.
        int key = 0;
        switch (actionType) {
            case 0:
            case 2:
                key = 4;
                break;
            case OperationType.Refuse:
            case OperationType.Return:
                key = 5;
                break;
            case OperationType.TransferApproval:
                key = 9;
                break;
        }
        return key;
    }

    //手写意见是否启用
    public boolean isHandlInputEnabled() {
        // Handwritten input stays enabled unless an opinion template is present with inputType 2.
        // A null opinionTemplate means it is enabled.
        return !(opinionTemplate != null && opinionTemplate.inputType == 2);
    }

    public int getLastCurrentsPos() {
        // A null or empty list and a one-element list both give 0, so the result alone can't tell
        // them apart. With three entries the result is 2.
        if (mCurrents == null || mCurrents.isEmpty()) {
            return 0;
        }
        return mCurrents.size() - 1;
    }

    /**
     * Compares each nested entity's workId with the given id. A null or empty mCurrents gives
     * false.
     */
    public boolean isCurrentWorkInCanActionWorks(String currentWorkId) {
        if (mCurrents != null && mCurrents.size() > 0) {
            for (NewWorkflowDetailInfoEntity entity : mCurrents) {
                if (entity.workId.equals(currentWorkId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null-safe size that returns 0 when mCurrents was never set.
     */
    public int getCurrentsSize() {
        if (mCurrents != null) {
            return mCurrents.size();
        }
        return 0;
    }

    public void parseOperationList() {
        // Needs both mOperationTypeList and mFlowNode; if either is null, nothing on mFlowNode
        // changes.
        if (mOperationTypeList == null || mFlowNode == null) {
            return;
        }
        // All three flags start false and are written at the end, so an earlier true value on
        // mFlowNode is overwritten when its code is absent. For example, [[10, 7]] sets transfer
        // and sign to true and forward to false.
        boolean allowTransfer = false, allowForward = false, allowSign = false;
        Iterator<int[]> iterator = mOperationTypeList.iterator();
        while (iterator.hasNext()) {
            for (int type : iterator.next()) {
                if (type == OperationType.TransferToOther) {
                    allowTransfer = true;
                } else if (type == OperationType.TransferApproval) {
                    allowForward = true;
                } else if (type == OperationType.AddApproval) {
                    allowSign = true;
                }
            }
        }
        mFlowNode.mAllowTransfer = allowTransfer;
        mFlowNode.mAllowForward = allowForward;
        mFlowNode.mAllowSign = allowSign;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the Parcel layout that both the Parcel constructor and
        // readFromParcel replay. Booleans are written as single bytes, 1 for true.
        dest.writeParcelable(mApp, flags);
        dest.writeParcelable(mCreateAccount, flags);
        dest.writeString(mCreateDate);
        dest.writeParcelable(mFlowNode, flags);
        dest.writeTypedList(currentWorkFlowNodes);
        dest.writeInt(flowNodeType);
        dest.writeString(mId);
        dest.writeParcelable(process, flags);
        dest.writeParcelable(instanceLog, flags);
        dest.writeInt(status);
        dest.writeString(mTitle);
        dest.writeTypedList(controls);
        dest.writeString(workId);
        dest.writeParcelable(workItem, flags);
        dest.writeTypedList(mWorks);
        dest.writeParcelable(mCurrentWork, flags);
        dest.writeParcelable(mTemplateEntity, flags);
        dest.writeParcelable(mCurrentWorkItem, flags);
        dest.writeTypedList(mCurrentWorkItems);
        dest.writeString(mCompanyId);
        dest.writeString(mProcessName);
        dest.writeTypedList(backFlowNodes);
        dest.writeString(completeDate);
        dest.writeList(mOperationTypeList);
        dest.writeParcelable(mBtnMap, flags);
        dest.writeByte(mAllowRevoke ? (byte) 1 : (byte) 0);
        dest.writeByte(mAllowUrge ? (byte) 1 : (byte) 0);
        dest.writeString(revokeWorkId);
        dest.writeParcelable(mOperationUserRange, flags);
        dest.writeString(processId);
        dest.writeByte(isApproval ? (byte) 1 : (byte) 0);
        dest.writeParcelable(opinionTemplate, flags);
        dest.writeByte(isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(mSignOperationType);
        dest.writeString(mAllowTaskRevokeBackNodeId);
        dest.writeString(mRevokeDate);
        // Each nested entity is written through its own writeToParcel, so the whole tree goes out
        // in one pass.
        dest.writeTypedList(mCurrents);
    }

    /**
     * Refills this existing instance in writeToParcel's order, replacing every parceled field.
     * mApprovalUserList keeps whatever it held.
     */
    public void readFromParcel(Parcel in) {
        mApp = in.readParcelable(HomeApp.class.getClassLoader());
        mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        mCreateDate = in.readString();
        mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        currentWorkFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        flowNodeType = in.readInt();
        mId = in.readString();
        process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        instanceLog = in.readParcelable(WorkFlowInstancelog.class.getClassLoader());
        status = in.readInt();
        mTitle = in.readString();
        controls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        workId = in.readString();
        workItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        mCurrentWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        mCompanyId = in.readString();
        mProcessName = in.readString();
        backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        completeDate = in.readString();
        mOperationTypeList = new ArrayList<>();
        in.readList(mOperationTypeList, int[].class.getClassLoader());
        mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        mAllowRevoke = in.readByte() != 0;
        mAllowUrge = in.readByte() != 0;
        revokeWorkId = in.readString();
        mOperationUserRange = in.readParcelable(OperationUserRange.class.getClassLoader());
        processId = in.readString();
        isApproval = in.readByte() != 0;
        opinionTemplate = in.readParcelable(OpinionTemplateOutData.class.getClassLoader());
        isExpand = in.readByte() != 0;
        mSignOperationType = in.readInt();
        mAllowTaskRevokeBackNodeId = in.readString();
        mRevokeDate = in.readString();
        mCurrents = in.createTypedArrayList(CREATOR);
    }
}
