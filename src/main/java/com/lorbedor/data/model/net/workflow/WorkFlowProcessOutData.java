/*
 * Wraps a list of processes together with a count, filled by Gson from "count" and "processes".
 * Parceling writes the count and then the list, and the Parcel constructor reads them back in that
 * order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 可使用流程列表
 * </pre>
 */
public class WorkFlowProcessOutData implements Parcelable {

    @SerializedName("count")
    public int count;
    @SerializedName("processes")
    public ArrayList<WorkFlowProcess> mWorkFlowProcesses;


    public WorkFlowProcessOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeList stores each element along with its type, so on read the entries are rebuilt
        // through WorkFlowProcess.CREATOR.
        dest.writeList(this.mWorkFlowProcesses);
    }

    protected WorkFlowProcessOutData(Parcel in) {
        this.count = in.readInt();
        // readList appends into the list it is given, so a new empty list is created first; the
        // field is therefore non-null after unparceling.
        this.mWorkFlowProcesses = new ArrayList<WorkFlowProcess>();
        in.readList(this.mWorkFlowProcesses, WorkFlowProcess.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkFlowProcessOutData> CREATOR = new Parcelable.Creator<WorkFlowProcessOutData>() {
        @Override
        public WorkFlowProcessOutData createFromParcel(Parcel source) {
            return new WorkFlowProcessOutData(source);
        }

        @Override
        public WorkFlowProcessOutData[] newArray(int size) {
            return new WorkFlowProcessOutData[size];
        }
    };
}
