/*
 * Carries the task id returned when a calendar entry is turned into a task. Gson reads it from the
 * task_id key, and it passes between components as a Parcelable holding that single string.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConvertCalendarToTask implements Parcelable {
    @SerializedName("task_id")
    public String taskId;

    protected ConvertCalendarToTask(Parcel in) {
        // This is the only value in the Parcel, so read and write stay in step, and a null id
        // round-trips as null.
        taskId = in.readString();
    }

    public ConvertCalendarToTask() {
    }

    public static final Creator<ConvertCalendarToTask> CREATOR = new Creator<ConvertCalendarToTask>() {
        @Override
        public ConvertCalendarToTask createFromParcel(Parcel in) {
            return new ConvertCalendarToTask(in);
        }

        @Override
        public ConvertCalendarToTask[] newArray(int size) {
            return new ConvertCalendarToTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
    }
}
