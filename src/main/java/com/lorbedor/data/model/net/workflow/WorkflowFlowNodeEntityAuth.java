/*
 * Holds two lists of integer type codes that Gson reads from the JSON keys "overruleTypeList" and
 * "passTypeList", and carries them through an Android Parcel. writeToParcel writes the overrule
 * list first and the pass list second, and the Parcel constructor (reached through CREATOR) reads
 * them back in that same order, so the two must always change together.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkflowFlowNodeEntityAuth implements Parcelable {

    @SerializedName("overruleTypeList")
    public ArrayList<Integer> overruleTypeList;
    @SerializedName("passTypeList")
    public ArrayList<Integer> passTypeList;

    public WorkflowFlowNodeEntityAuth() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.overruleTypeList);
        dest.writeList(this.passTypeList);
    }

    protected WorkflowFlowNodeEntityAuth(Parcel in) {
        this.overruleTypeList = new ArrayList<Integer>();
        // readList only appends into the list it is given, so a new ArrayList is created just
        // before each read; a list that was null when written comes back as an empty list, not as
        // null.
        in.readList(this.overruleTypeList, Integer.class.getClassLoader());
        this.passTypeList = new ArrayList<Integer>();
        in.readList(this.passTypeList, Integer.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel simply
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<WorkflowFlowNodeEntityAuth> CREATOR = new Creator<WorkflowFlowNodeEntityAuth>() {
        @Override
        public WorkflowFlowNodeEntityAuth createFromParcel(Parcel source) {
            return new WorkflowFlowNodeEntityAuth(source);
        }

        @Override
        public WorkflowFlowNodeEntityAuth[] newArray(int size) {
            return new WorkflowFlowNodeEntityAuth[size];
        }
    };
}
