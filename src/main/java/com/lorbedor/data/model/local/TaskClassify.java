/*
 * Groups tasks under one integer schedule type together with a separate count taken from JSON. It
 * offers null-tolerant helpers over the task list and parcels the count, the type and the list in
 * that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskClassify implements Parcelable {
    @SerializedName("task_count_of_schedule_type") public int taskCount;
    @SerializedName("schedule_type") public int classify;
    /**
     * Starts as an empty list, but becomes null after unparceling a list that was written as null,
     * which is why every helper checks for null.
     */
    @SerializedName("tasks") public List<Task> tasks = new ArrayList<>();

    public TaskClassify() {
    }

    public boolean hasTasks() {
        return tasks != null && tasks.size() > 0;
    }

    public void clear() {
        if (tasks != null) {
            tasks.clear();
        }
    }

    /**
     * Counts the loaded list, not taskCount, and clear and addAll never change taskCount, so the
     * two values can differ.
     */
    public int getCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * A null argument is ignored. If tasks is null, a list is created first, so calling addAll
     * with two tasks on a null list leaves getCount at 2.
     */
    public void addAll(List<Task> list) {
        if (list == null) {
            return;
        }
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.addAll(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskCount);
        dest.writeInt(this.classify);
        dest.writeTypedList(tasks);
    }

    protected TaskClassify(Parcel in) {
        taskCount = in.readInt();
        classify = in.readInt();
        tasks = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Parcelable.Creator<TaskClassify> CREATOR = new Parcelable.Creator<TaskClassify>() {
        @Override
        public TaskClassify createFromParcel(Parcel source) {
            return new TaskClassify(source);
        }

        @Override
        public TaskClassify[] newArray(int size) {
            return new TaskClassify[size];
        }
    };
}
