/*
 * Represents one stage column of a project board together with a page of its tasks. Gson fills it
 * from JSON, and it crosses components as a Parcel. Gson builds instances through the public
 * no-arg constructor, so when the JSON lacks pageIndex or hasMore, the initial values 1 and true
 * remain.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;

import java.util.List;

public class ProjectBoard implements Parcelable {

    @SerializedName("stage_id")
    public String stage_id;
    @SerializedName("stage_name")
    public String stage_name;
    @SerializedName("order")
    public int order;
    @SerializedName("pageIndex")
    public int pageIndex = 1;
    @SerializedName("hasMore")
    public boolean hasMore = true;//	是否还有更多任务
    @SerializedName("tasks")
    public List<Task> tasks;
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("charge_user_account_id")
    public String chargeUserAccountId;
    @SerializedName("charge_user")
    public Contact chargerUser;

    public ProjectBoard(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, because pageIndex comes second. The
        // Parcel constructor mirrors this order, and the two must change together.
        dest.writeString(this.stage_id);
        dest.writeInt(this.pageIndex);
        dest.writeString(this.stage_name);
        dest.writeInt(this.order);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list as length -1, and createTypedArrayList then returns
        // null, so a null tasks list stays null after the round trip.
        dest.writeTypedList(this.tasks);
        dest.writeInt(this.taskCount);
        dest.writeString(this.chargeUserAccountId);
        dest.writeParcelable(this.chargerUser, flags);
    }

    protected ProjectBoard(Parcel in) {
        this.stage_id = in.readString();
        this.pageIndex = in.readInt();
        this.stage_name = in.readString();
        this.order = in.readInt();
        this.hasMore = in.readByte() != 0;
        this.tasks = in.createTypedArrayList(Task.CREATOR);
        this.taskCount = in.readInt();
        this.chargeUserAccountId = in.readString();
        this.chargerUser = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectBoard> CREATOR = new Parcelable.Creator<ProjectBoard>() {
        @Override
        public ProjectBoard createFromParcel(Parcel source) {
            return new ProjectBoard(source);
        }

        @Override
        public ProjectBoard[] newArray(int size) {
            return new ProjectBoard[size];
        }
    };

}
