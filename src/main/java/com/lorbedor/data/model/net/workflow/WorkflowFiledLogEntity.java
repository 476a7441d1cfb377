/*
 * Records one field change in a workflow log: the field id and name, plus its value before and
 * after, all as strings. Gson maps it from JSON by the annotated keys. writeToParcel and the
 * Parcel constructor pass the four strings in one fixed order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowFiledLogEntity implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("fromValue")
    public String mFromValue;
    @SerializedName("toValue")
    public String mToValue;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mFromValue);
        dest.writeString(this.mToValue);
    }

    public WorkflowFiledLogEntity() {
    }

    /**
     * Must read id, name, from-value and to-value in exactly the order writeToParcel writes them.
     * A string written as null comes back as null.
     */
    protected WorkflowFiledLogEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mFromValue = in.readString();
        this.mToValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkflowFiledLogEntity> CREATOR = new Creator<WorkflowFiledLogEntity>() {
        @Override
        public WorkflowFiledLogEntity createFromParcel(Parcel source) {
            return new WorkflowFiledLogEntity(source);
        }

        @Override
        public WorkflowFiledLogEntity[] newArray(int size) {
            return new WorkflowFiledLogEntity[size];
        }
    };
}
