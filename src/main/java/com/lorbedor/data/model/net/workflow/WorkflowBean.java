/*
 * Models one step of a running workflow read from JSON: its instance and work ids, the flow node
 * and app it belongs to, countersign settings, and the work items of the people acting on it. Gson
 * fills the annotated fields; mIsCurrentNode and urged have no @SerializedName. hasDueTime,
 * isFinished and showNodeNullLayout derive yes/no answers from mWorkItems and debugEventDump.
 * writeToParcel, readFromParcel and the Parcel constructor all walk the same seventeen fields in
 * one fixed order, so they must be changed together.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @flowNode: WorkflowDetailInfoEntity
 */

public class WorkflowBean implements Parcelable {
    public boolean mIsCurrentNode;//是否是当前节点
    @SerializedName("instanceId")
    public String mInstanceId;
    @SerializedName("workId")
    public String mWorkId;
    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;
    @SerializedName("app")
    public WorkflowAppEntity mApp;
    @SerializedName("countersign")
    public boolean mCountersign;
    @SerializedName("countersignType")
    public int mCountersignType;
    @SerializedName("workItems")
    public ArrayList<WorkItemEntity> mWorkItems;
    @SerializedName("condition")
    public String condition;
    @SerializedName("sort")
    public int mSort;
    /**
     * Annotated with MultipleLevelType, whose constants are 0, 1 and 2. That annotation has source
     * retention and is gone after compilation, so nothing checks the value at runtime.
     */
    @SerializedName("multipleLevel")
    @MultipleLevelType
    public int multipleLevel;//	否	int		0: 直属上级 1：指定级别上级主管 2：指定级别部门负责人
    @SerializedName("multipleLevelType")
    public int multipleLevelType;//否	int		0: 直属上级 1：指定级别上级主管 2：指定级别部门负责人
    @SerializedName("allowUrge")
    public boolean allowUrge;
    public boolean urged;
    @SerializedName("logIds")
    public ArrayList<String> logIds;
    /**
     * Keys are the EventDumpType codes. Because the map is declared with Integer keys, Gson
     * converts the JSON object's string keys to Integer, which lets showNodeNullLayout look them
     * up with int constants.
     */
    @SerializedName("debugEventDump")
    public HashMap<Integer, Object> debugEventDump;
    @SerializedName("operationType")
    public int mOperationType;

    /**
     * True only when debugEventDump is non-null and holds at least one of the keys 102, 104, 105
     * or 1; codes 101 and 103 do not count. A map with only key 101 gives false, one with keys 101
     * and 104 gives true, and a null map gives false without any lookup.
     */
    public boolean showNodeNullLayout() {
        return null != debugEventDump && (debugEventDump.containsKey(EventDumpType.DebugApprovalAgent)
                || debugEventDump.containsKey(EventDumpType.DebugApprovalNext)
                || debugEventDump.containsKey(EventDumpType.DebugApprovalSpecify)
                || debugEventDump.containsKey(EventDumpType.DebugOriginUsers));
    }

    /**
     * Codes used as keys of debugEventDump. With source retention the annotation disappears after
     * compilation, leaving plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventDumpType {
        int DebugOriginUsers = 1;//原审批人
        int DebugApprovalPass = 101;//直接通过
        int DebugApprovalAgent = 102;//交办
        int DebugApprovalEnd = 103;//审批终止流程发起人

        int DebugApprovalNext = 104;//新审批人
        int DebugApprovalSpecify = 105;//新审批人,指定范围
    }

    public WorkflowBean() {
    }

    /**
     * Looks only at the first work item. If that item has a non-empty dueTime the result is true,
     * even when later items have none. A null or empty list gives false.
     */
    public boolean hasDueTime() {
        if (mWorkItems != null && mWorkItems.size() > 0) {
            return !TextUtils.isEmpty(mWorkItems.get(0).dueTime);
        }
        return false;
    }

    /**
     * Treats the step as finished unless some work item has a null or empty mOperationTime. A null
     * or empty list therefore reports true. Two items where only the second has an operation time
     * give false.
     */
    public boolean isFinished() {
        boolean isFinished = true;
        if (mWorkItems != null && mWorkItems.size() > 0) {
            for (WorkItemEntity workItemEntity : mWorkItems) {
                if (TextUtils.isEmpty(workItemEntity.mOperationTime)) {
                    isFinished = false;
                }
            }
        }
        return isFinished;
    }

    /**
     * Values for multipleLevel; as with EventDumpType, these are not enforced at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultipleLevelType {
        int Default = 0;
        int DepartmentAdmin = 1;
        int MainDepartmentAdmin = 2;
    }

    /**
     * Booleans go out as one byte, 1 or 0, and the readers turn any non-zero byte back into true.
     * writeParcelable also records the nested object's class so the reader can find its creator. A
     * null nested object or list comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mInstanceId);
        dest.writeString(mWorkId);
        dest.writeParcelable(mFlowNode, flags);
        dest.writeParcelable(mApp, flags);
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeTypedList(this.mWorkItems);
        dest.writeString(this.condition);
        dest.writeInt(this.mSort);
        dest.writeInt(this.multipleLevel);
        dest.writeInt(this.multipleLevelType);
        dest.writeByte(this.allowUrge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.urged ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.logIds);
        // Uses Java serialization for the whole map, so every value stored in debugEventDump must
        // be Serializable or the write throws.
        dest.writeSerializable(debugEventDump);
        // mIsCurrentNode is written near the end, not at its declaration position, and both
        // readers take it at this same spot.
        dest.writeByte(this.mIsCurrentNode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mOperationType);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor. Edit it
     * together with that constructor and writeToParcel, or round trips misalign.
     */
    public void readFromParcel(Parcel source) {
        this.mInstanceId = source.readString();
        this.mWorkId = source.readString();
        this.mFlowNode = source.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mApp = source.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mCountersign = source.readByte() != 0;
        this.mCountersignType = source.readInt();
        this.mWorkItems = source.createTypedArrayList(WorkItemEntity.CREATOR);
        this.condition = source.readString();
        this.mSort = source.readInt();
        this.multipleLevel = source.readInt();
        this.multipleLevelType = source.readInt();
        this.allowUrge = source.readByte() != 0;
        this.urged = source.readByte() != 0;
        this.logIds = source.createStringArrayList();
        this.debugEventDump = (HashMap) source.readSerializable();
        this.mIsCurrentNode = source.readByte() != 0;
        this.mOperationType = source.readInt();
    }

    protected WorkflowBean(Parcel in) {
        this.mInstanceId = in.readString();
        this.mWorkId = in.readString();
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        this.mWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        this.condition = in.readString();
        this.mSort = in.readInt();
        this.multipleLevel = in.readInt();
        this.multipleLevelType = in.readInt();
        this.allowUrge = in.readByte() != 0;
        this.urged = in.readByte() != 0;
        this.logIds = in.createStringArrayList();
        this.debugEventDump = (HashMap) in.readSerializable();
        this.mIsCurrentNode = in.readByte() != 0;
        this.mOperationType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this, and WorkflowDetailInfoEntity uses it to recreate
     * its mWorks list.
     */
    public static final Creator<WorkflowBean> CREATOR = new Creator<WorkflowBean>() {
        @Override
        public WorkflowBean createFromParcel(Parcel source) {
            return new WorkflowBean(source);
        }

        @Override
        public WorkflowBean[] newArray(int size) {
            return new WorkflowBean[size];
        }
    };
}
