/*
 * Holds the id and name of a workflow process, which Gson fills from the JSON keys "id" and
 * "name". It is parcelled as two strings, id first and name second. WorkflowTodoEntity nests it as
 * its process field.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowProcessDto implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;

    public WorkflowProcessDto() {
    }

    /**
     * Reads in the same order that writeToParcel writes; writeString and readString keep nulls, so
     * a missing id or name stays null after the round trip.
     */
    protected WorkflowProcessDto(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkflowProcessDto> CREATOR = new Creator<WorkflowProcessDto>() {
        @Override
        public WorkflowProcessDto createFromParcel(Parcel source) {
            return new WorkflowProcessDto(source);
        }

        @Override
        public WorkflowProcessDto[] newArray(int size) {
            return new WorkflowProcessDto[size];
        }
    };
}
