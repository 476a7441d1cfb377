/*
 * Records one log entry for a task: the task id, a message, a type kept as a string, a creation
 * time string and the Contact account. These values are parcelled in that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskLog implements Parcelable {

    @SerializedName("task_id") public String task_id;
    @SerializedName("message") public String message;
    @SerializedName("type") public String type;
    @SerializedName("create_time") public String create_time;
    @SerializedName("account") public Contact account;

    public TaskLog() {
    }

    /**
     * Reads the four strings before the account. The account goes through readParcelable with
     * Contact's loader and is null when a null account was written.
     */
    protected TaskLog(Parcel in) {
        this.task_id = in.readString();
        this.message = in.readString();
        this.type = in.readString();
        this.create_time = in.readString();
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.create_time);
        // writeParcelable stores the account together with its class name, which is why the reader
        // needs a class loader rather than a CREATOR.
        dest.writeParcelable(this.account, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaskLog> CREATOR = new Parcelable.Creator<TaskLog>() {
        @Override
        public TaskLog createFromParcel(Parcel source) {
            return new TaskLog(source);
        }

        @Override
        public TaskLog[] newArray(int size) {
            return new TaskLog[size];
        }
    };
}
