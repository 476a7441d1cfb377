/*
 * Parcelable event that names a task either by id or by Task object. Each constructor fills one
 * field and leaves the other null. The parcel stores taskId and then mTask, and the Parcel
 * constructor reads them in that same order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskDeleted implements Parcelable {
    public String taskId;
    public Task mTask;

    public EventTaskDeleted(String taskId) {
        this.taskId = taskId;
    }

    public EventTaskDeleted(Task task) {
        this.mTask = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        // A null mTask is written as a null Parcelable, so the id-only form also parcels.
        dest.writeParcelable(this.mTask, flags);
    }

    protected EventTaskDeleted(Parcel in) {
        this.taskId = in.readString();
        // Task's class loader resolves the nested Parcelable. The reads must stay in the same
        // order as the writes.
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventTaskDeleted> CREATOR = new Parcelable.Creator<EventTaskDeleted>() {
        @Override
        public EventTaskDeleted createFromParcel(Parcel source) {
            return new EventTaskDeleted(source);
        }

        @Override
        public EventTaskDeleted[] newArray(int size) {
            return new EventTaskDeleted[size];
        }
    };
}
