/*
 * One record of a workflow instance log: a cause code with its message, the node name and type,
 * and a status, filled by Gson from the matching JSON names. Parceling writes the five fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so both must
 * change together.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc  : 记录实体类
 * </pre>
 */
public class WorkFlowInstancelog implements Parcelable {

    @SerializedName("cause")
    public int cause;
    @SerializedName("causeMsg")
    public String causeMsg;
    @SerializedName("nodeName")
    public String nodeName;
    @SerializedName("nodeType")
    public int nodeType;
    @SerializedName("status")
    public int status;


    public WorkFlowInstancelog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cause);
        dest.writeString(this.causeMsg);
        dest.writeString(this.nodeName);
        dest.writeInt(this.nodeType);
        dest.writeInt(this.status);
    }

    /**
     * The ints and strings alternate between readInt and readString exactly as they were written;
     * swapping a pair would misread every value after it.
     */
    protected WorkFlowInstancelog(Parcel in) {
        this.cause = in.readInt();
        this.causeMsg = in.readString();
        this.nodeName = in.readString();
        this.nodeType = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<WorkFlowInstancelog> CREATOR = new Parcelable.Creator<WorkFlowInstancelog>() {
        @Override
        public WorkFlowInstancelog createFromParcel(Parcel source) {
            return new WorkFlowInstancelog(source);
        }

        @Override
        public WorkFlowInstancelog[] newArray(int size) {
            return new WorkFlowInstancelog[size];
        }
    };
}
