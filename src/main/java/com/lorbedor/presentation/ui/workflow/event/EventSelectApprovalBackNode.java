/*
 * Wraps a single WorkflowFlowNodeEntity so the node can travel inside a Parcel.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

public class EventSelectApprovalBackNode implements Parcelable {

    /**
     * Set by the public constructor or by the Parcel constructor; the public constructor accepts
     * null.
     */
    public WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;

    public EventSelectApprovalBackNode(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        this.mWorkflowFlowNodeEntity = workflowFlowNodeEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through to the nested node so its own writeToParcel sees the same
        // context, such as a return-value write.
        dest.writeParcelable(this.mWorkflowFlowNodeEntity, flags);
    }

    protected EventSelectApprovalBackNode(Parcel in) {
        // Reading needs the node's class loader because readParcelable resolves the class name
        // stored ahead of the data.
        this.mWorkflowFlowNodeEntity = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectApprovalBackNode> CREATOR = new Parcelable.Creator<EventSelectApprovalBackNode>() {
        @Override
        public EventSelectApprovalBackNode createFromParcel(Parcel source) {
            return new EventSelectApprovalBackNode(source);
        }

        @Override
        public EventSelectApprovalBackNode[] newArray(int size) {
            return new EventSelectApprovalBackNode[size];
        }
    };
}
