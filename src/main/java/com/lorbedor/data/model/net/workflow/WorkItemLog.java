package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkItemLog implements Parcelable {

    @SerializedName("action")
    public int mAction;
    @SerializedName("actionTarget")
    public String mActionTarget;
    @SerializedName("actionTargetName")
    public String mActionTargetName;
    @SerializedName("content")
    public String mContent;
    @SerializedName("createDate")
    public String mCreateDate;
    @SerializedName("fields")
    public ArrayList<WorkflowFiledLogEntity> mSubmitFields;

    public WorkItemLog() {
    }


    protected WorkItemLog(Parcel in) {
        this.mAction = in.readInt();
        this.mActionTarget = in.readString();
        this.mActionTargetName = in.readString();
        this.mContent = in.readString();
        this.mCreateDate = in.readString();
        this.mSubmitFields = in.createTypedArrayList(WorkflowFiledLogEntity.CREATOR);
    }

    public static final Parcelable.Creator<WorkItemLog> CREATOR = new Parcelable.Creator<WorkItemLog>() {
        @Override
        public WorkItemLog createFromParcel(Parcel source) {return new WorkItemLog(source);}

        @Override
        public WorkItemLog[] newArray(int size) {return new WorkItemLog[size];}
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAction);
        dest.writeString(this.mActionTarget);
        dest.writeString(this.mActionTargetName);
        dest.writeString(this.mContent);
        dest.writeString(this.mCreateDate);
        dest.writeTypedList(this.mSubmitFields);
    }
}
