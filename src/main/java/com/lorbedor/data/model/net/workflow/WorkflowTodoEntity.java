/*
 * Models one workflow to-do item from the server: its ids and title, the process, app, flow node
 * and work item it belongs to, its creator and current handler, dates kept as strings, and two int
 * codes. Gson maps each field from its serialized name. The Parcel constructor mirrors
 * writeToParcel field for field. Nested objects go through writeParcelable and readParcelable, and
 * each read passes the class loader of the type that field expects.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkflowTodoEntity implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("process")
    public WorkflowProcessDto mProcess; // 工作流程
    @SerializedName("app")
    public WorkflowAppEntity mApp; // 应用工作流
    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode; // 审批流程节点
    @SerializedName("title")
    public String mTitle; // 工作标题
    @SerializedName("workId")
    public String mWorkId; // 工作ID
    /**
     * Dates are kept as the raw strings received; this class does no parsing or formatting.
     */
    @SerializedName("createDate")
    public String mCreateDate; // 工作创建时间
    /**
     * Expected to hold a CompleteType value, 0 for not done and 1 for done. When the JSON key is
     * missing the field defaults to 0 and so reads as not done.
     */
    @SerializedName("completeType")
    public int mCompleteType; // 完成状态; see {@link CompleteType}
    @SerializedName("completeDate")
    public String mCompleteDate; // 工作完成时间
    @SerializedName("createAccount")
    public Contact mCreateAccount; // 工作流创建者
    @SerializedName("currentAccount")
    public Contact mCurrentAccount; // 工作流当前处理者
    @SerializedName("flowNodeType")
    public int mFlowNodeType; // 节点类型
    @SerializedName("workItem")
    public WorkItemEntity mWorkItem;

    public WorkflowTodoEntity() {
    }

    /**
     * The read order must match writeToParcel exactly: a string, three parcelables, three strings,
     * an int, a string, two Contacts, an int, then the work item. Swapping any two of them
     * corrupts every field read after that point.
     */
    protected WorkflowTodoEntity(Parcel in) {
        this.mId = in.readString();
        // readParcelable returns null where null was written, so every nested object here may be
        // null after unparcelling.
        this.mProcess = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mWorkId = in.readString();
        this.mCreateDate = in.readString();
        this.mCompleteType = in.readInt();
        this.mCompleteDate = in.readString();
        // Both accounts are Contact objects and are read with the same class loader; creator comes
        // first and current handler second, matching the write order.
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCurrentAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mFlowNodeType = in.readInt();
        this.mWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeParcelable(this.mProcess, flags);
        dest.writeParcelable(this.mApp, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeString(this.mTitle);
        dest.writeString(this.mWorkId);
        dest.writeString(this.mCreateDate);
        dest.writeInt(this.mCompleteType);
        dest.writeString(this.mCompleteDate);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeParcelable(this.mCurrentAccount, flags);
        dest.writeInt(this.mFlowNodeType);
        dest.writeParcelable(this.mWorkItem, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkflowTodoEntity> CREATOR = new Creator<WorkflowTodoEntity>() {
        @Override
        public WorkflowTodoEntity createFromParcel(Parcel source) {
            return new WorkflowTodoEntity(source);
        }

        @Override
        public WorkflowTodoEntity[] newArray(int size) {
            return new WorkflowTodoEntity[size];
        }
    };

    /**
     * Groups the allowed completion constants. With SOURCE retention the annotation is not kept in
     * class files, and nothing at runtime stops mCompleteType from holding some other value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompleteType {
        int UN_DONE = 0;
        int DONE = 1;
    }
}
