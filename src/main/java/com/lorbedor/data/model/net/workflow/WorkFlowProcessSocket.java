package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkFlowProcessSocket implements Parcelable {

    @SerializedName("names")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;

    @SerializedName("worksheetId")
    public String mWorksheetId;
    @SerializedName("storeId")
    public String mStoreId;
    @SerializedName("total")
    public int mTotalNum;
    @SerializedName("finished")
    public int mFinishedNum;
    @SerializedName("failed")
    public int mFailedNum;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Not_Start = 0;
        int StartDoing = 1;
        int Complete = 2;
        int Closed = 3;
        int Failed = 4;
    }


    public WorkFlowProcessSocket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.rowId);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.mWorksheetId);
        dest.writeString(this.mStoreId);
        dest.writeInt(this.mTotalNum);
        dest.writeInt(this.mFinishedNum);
        dest.writeInt(this.mFailedNum);
    }

    protected WorkFlowProcessSocket(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.rowId = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.mWorksheetId = in.readString();
        this.mStoreId = in.readString();
        this.mTotalNum = in.readInt();
        this.mFinishedNum = in.readInt();
        this.mFailedNum = in.readInt();
    }

    public static final Creator<WorkFlowProcessSocket> CREATOR = new Creator<WorkFlowProcessSocket>() {
        @Override
        public WorkFlowProcessSocket createFromParcel(Parcel source) {return new WorkFlowProcessSocket(source);}

        @Override
        public WorkFlowProcessSocket[] newArray(int size) {return new WorkFlowProcessSocket[size];}
    };
}
