/*
 * The request for acting on one workflow task: task and work ids, a direction flag, forwarding
 * account, opinion, form data as a string, back node, operation type, log id, a signature and a
 * string of selected files. Gson keys come from the annotations. writeToParcel, readFromParcel and
 * the Parcel constructor share a field order that differs from declaration order (signature after
 * backNodeId, files last), and that shared order is the one to keep. WorkFlowBatchSelectEntity
 * holds a list of these.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestWork implements Parcelable {
    // 签名数据
    @SerializedName("signature")
    public WorkFlowSignature mWorkFlowSignature;

    // 选中的mSelectFiles的string
    @SerializedName("files")
    public String mSelectFiles;

    @SerializedName("id")
    public String id; // 流程任务id
    @SerializedName("workId")
    public String workId; // 工作ID
    @SerializedName("before")
    public boolean before; // true: 往前同意; false: 往后同意
    @SerializedName("forwardAccountId")
    public String forwardAccountId; // 审批转交人
    @SerializedName("opinion")
    public String opinion; // 审批意见
    /**
     * Form data is sent as one string under "formData" rather than as a nested object.
     */
    @SerializedName("formData")
    public String mFormData;
    @SerializedName("backNodeId")
    public String backNodeId; // 回退节点
    /**
     * A plain int, so it stays 0 when it is not set or is missing from the JSON.
     */
    @SerializedName("operationType")
    public int operationType;

    @SerializedName("logId")
    public String logId;

    public RequestWork() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.workId);
        // before is stored as a single byte, 1 for true and 0 for false; the readers treat any
        // nonzero byte as true.
        dest.writeByte(this.before ? (byte) 1 : (byte) 0);
        dest.writeString(this.forwardAccountId);
        dest.writeString(this.opinion);
        dest.writeString(this.mFormData);
        dest.writeString(this.backNodeId);
        // The signature may be null; writeParcelable records that, and readParcelable with
        // WorkFlowSignature's class loader returns null for it.
        dest.writeParcelable(this.mWorkFlowSignature, flags);
        dest.writeInt(this.operationType);
        dest.writeString(this.logId);
        dest.writeString(this.mSelectFiles);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, overwriting all eleven
     * fields.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.workId = source.readString();
        this.before = source.readByte() != 0;
        this.forwardAccountId = source.readString();
        this.opinion = source.readString();
        this.mFormData = source.readString();
        this.backNodeId = source.readString();
        this.mWorkFlowSignature = source.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.operationType = source.readInt();
        this.logId = source.readString();
        this.mSelectFiles = source.readString();
    }

    protected RequestWork(Parcel in) {
        this.id = in.readString();
        this.workId = in.readString();
        this.before = in.readByte() != 0;
        this.forwardAccountId = in.readString();
        this.opinion = in.readString();
        this.mFormData = in.readString();
        this.backNodeId = in.readString();
        this.mWorkFlowSignature = in.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.operationType = in.readInt();
        this.logId = in.readString();
        this.mSelectFiles = in.readString();
    }

    /**
     * createFromParcel uses the protected constructor, which reads the same sequence as
     * readFromParcel.
     */
    public static final Creator<RequestWork> CREATOR = new Creator<RequestWork>() {
        @Override
        public RequestWork createFromParcel(Parcel source) {
            return new RequestWork(source);
        }

        @Override
        public RequestWork[] newArray(int size) {
            return new RequestWork[size];
        }
    };
}
