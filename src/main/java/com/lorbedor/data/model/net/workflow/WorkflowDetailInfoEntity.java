/*
 * Gathers the data for one workflow record: the current step, the current approver's work item,
 * the form template, owner and creator, the main process, the start node, every step in mWorks,
 * and the backFlowNodes list. Gson fills it from JSON by the @SerializedName keys. The Parcelable
 * code flattens the nested WorkflowBean and WorkflowFlowNodeEntity objects through their own
 * creators. writeToParcel and the Parcel constructor handle fifteen fields in one shared order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkflowDetailInfoEntity implements Parcelable {

    @SerializedName("currentWork")
    public WorkflowBean mCurrentWork; //当前节点

    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;//当前审批人的相当信息

    @SerializedName("info")
    public WorksheetTemplateEntity mTemplateEntity;//最新模板

    @SerializedName("title")
    public String mTitle; //主题

    @SerializedName("ownerAccount")
    public Contact mOwnerAccount; //工作表所有人

    @SerializedName("createAccount")
    public Contact mCreateAccount; //创建人

    @SerializedName("createDate")
    public String mCreateDate; //创建时间

    @SerializedName("processName")
    public String mProcessName; //主流程名字

    @SerializedName("process")
    public WorkflowProcessDto process; //主流程信息

    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode; //发起节点信息

    @SerializedName("works")
    public ArrayList<WorkflowBean> mWorks; //流程节点信息

    /**
     * Each entry is a plain int array, which Gson reads from a JSON array of integer arrays.
     */
    @SerializedName("operationTypeList")
    public List<int[]> mOperationTypeList;

    @SerializedName("companyId")
    public String mCompanyId;

    /**
     * Starts as an empty list, and Gson builds the object through the public no-arg constructor,
     * so a reply without this key keeps a non-null list. A null list sent through a parcel comes
     * back null, because createTypedArrayList returns null for it.
     */
    @SerializedName("backFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes = new ArrayList<>();

    @SerializedName("app")
    public HomeApp mApp;

    public WorkflowDetailInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCurrentWork, flags);
        dest.writeParcelable(this.mCurrentWorkItem, flags);
        dest.writeParcelable(this.mTemplateEntity, flags);
        dest.writeString(this.mTitle);
        dest.writeParcelable(this.mOwnerAccount, flags);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mCreateDate);
        dest.writeString(this.mProcessName);
        dest.writeParcelable(this.process, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeTypedList(this.mWorks);
        // writeList stores each int[] through Parcel's generic value writer, which tags the
        // element type, so the reader needs no custom creator for the elements.
        dest.writeList(this.mOperationTypeList);
        dest.writeString(this.mCompanyId);
        dest.writeTypedList(this.backFlowNodes);
        dest.writeParcelable(this.mApp, flags);
    }

    protected WorkflowDetailInfoEntity(Parcel in) {
        // Reads in writeToParcel's order. Each readParcelable gets the class loader of the
        // declared type so that the class name recorded by writeParcelable can be resolved.
        this.mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        this.mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mOwnerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateDate = in.readString();
        this.mProcessName = in.readString();
        this.process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        // readList appends into the list it is given, so a fresh list is created first. If null
        // was written, nothing is appended and the field ends up as an empty list, not null.
        this.mOperationTypeList = new ArrayList<>();
        in.readList(this.mOperationTypeList, int[].class.getClassLoader());
        this.mCompanyId = in.readString();
        this.backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.mApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray serves Parcel's typed array
     * reads.
     */
    public static final Creator<WorkflowDetailInfoEntity> CREATOR = new Creator<WorkflowDetailInfoEntity>() {
        @Override
        public WorkflowDetailInfoEntity createFromParcel(Parcel source) {
            return new WorkflowDetailInfoEntity(source);
        }

        @Override
        public WorkflowDetailInfoEntity[] newArray(int size) {
            return new WorkflowDetailInfoEntity[size];
        }
    };
}
