/*
 * Groups an app with its workflow processes and a count, filled by Gson from JSON and passed
 * between components as a Parcelable.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;

import java.util.ArrayList;

public class WorkFlowToDoFilterAppProcess implements Parcelable {
    @SerializedName("app")
    public HomeApp mHomeApp;
    @SerializedName("processes")
    public ArrayList<WorkFlowProcess> mWorkFlowProcesses;
    /**
     * count is its own JSON value and is not computed from mWorkFlowProcesses here.
     */
    @SerializedName("count")
    public int count;

    public WorkFlowToDoFilterAppProcess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is app, count, processes, which differs from the field order. Both
        // readers follow this order, so a change here must be repeated in both.
        dest.writeParcelable(this.mHomeApp, flags);
        dest.writeInt(this.count);
        dest.writeTypedList(this.mWorkFlowProcesses);
    }

    public void readFromParcel(Parcel source) {
        // readParcelable uses HomeApp's class loader to find the class and returns null if null
        // was written.
        this.mHomeApp = source.readParcelable(HomeApp.class.getClassLoader());
        this.count = source.readInt();
        this.mWorkFlowProcesses = source.createTypedArrayList(WorkFlowProcess.CREATOR);
    }

    protected WorkFlowToDoFilterAppProcess(Parcel in) {
        this.mHomeApp = in.readParcelable(HomeApp.class.getClassLoader());
        this.count = in.readInt();
        this.mWorkFlowProcesses = in.createTypedArrayList(WorkFlowProcess.CREATOR);
    }

    public static final Creator<WorkFlowToDoFilterAppProcess> CREATOR = new Creator<WorkFlowToDoFilterAppProcess>() {
        @Override
        public WorkFlowToDoFilterAppProcess createFromParcel(Parcel source) {
            return new WorkFlowToDoFilterAppProcess(source);
        }

        @Override
        public WorkFlowToDoFilterAppProcess[] newArray(int size) {
            return new WorkFlowToDoFilterAppProcess[size];
        }
    };
}
