package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkFlowUnreadCount implements Parcelable {

    @SerializedName("0")
    public int mMyCreateCount;
    @SerializedName("3")
    public int mWaitInputCount;
    @SerializedName("4")
    public int mWaitApprovalCount;
    @SerializedName("5")
    public int mWaitLook;

    public static String getWorkFlowCount(int count) {
        return count > 99 ? "99+" : count + "";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkFlowToDoType {
        int TYPE_MY_CREATE = 0;
        int TYPE_WAIT_TODO = -1;
        int TYPE_WAIT_INPUT = 3;
        int TYPE_WAIT_APPROVAL = 4;
        int TYPE_WAIT_LOOK = 5;
        int TYPE_COMPELETE = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkBenchTodoType {
        int TYPE_WAIT_APPROVAL = 0;
        int TYPE_WAIT_INPUT = 1;
        int TYPE_WAIT_LOOK = 2;
        int TYPE_MY_CREATE = 3;
        int TYPE_COMPELETE = 4;
    }

    public WorkFlowUnreadCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mMyCreateCount);
        dest.writeInt(this.mWaitInputCount);
        dest.writeInt(this.mWaitApprovalCount);
        dest.writeInt(this.mWaitLook);
    }

    protected WorkFlowUnreadCount(Parcel in) {
        this.mMyCreateCount = in.readInt();
        this.mWaitInputCount = in.readInt();
        this.mWaitApprovalCount = in.readInt();
        this.mWaitLook = in.readInt();
    }

    public static final Parcelable.Creator<WorkFlowUnreadCount> CREATOR = new Parcelable.Creator<WorkFlowUnreadCount>() {
        @Override
        public WorkFlowUnreadCount createFromParcel(Parcel source) {return new WorkFlowUnreadCount(source);}

        @Override
        public WorkFlowUnreadCount[] newArray(int size) {return new WorkFlowUnreadCount[size];}
    };

    public int getMessageToDoCount() {
        return mWaitInputCount + mWaitApprovalCount + mWaitLook;
    }

    public int getToDoCountRemoveLook() {
        return mWaitInputCount + mWaitApprovalCount;
    }

    public int getWaitApprovalCount() {
        return mWaitApprovalCount;
    }

    public int getWaitInputCount() {
        return mWaitInputCount;
    }
}
