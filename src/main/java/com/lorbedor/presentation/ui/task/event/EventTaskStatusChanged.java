/*
 * Parcelable event that wraps one Task. The parcel holds only that Task, written by writeToParcel
 * and read back by the Parcel constructor that CREATOR uses.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskStatusChanged implements Parcelable {
    public Task mTask;

    public EventTaskStatusChanged(Task mTask) {
        this.mTask = mTask;
    }

    /**
     * Leaves mTask null, and writeToParcel then stores a null Parcelable.
     */
    public EventTaskStatusChanged() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTask, flags);
    }

    protected EventTaskStatusChanged(Parcel in) {
        // Task's class loader is needed to rebuild the nested Parcelable. A stored null reads back
        // as null.
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventTaskStatusChanged> CREATOR = new Parcelable.Creator<EventTaskStatusChanged>() {
        @Override
        public EventTaskStatusChanged createFromParcel(Parcel source) {
            return new EventTaskStatusChanged(source);
        }

        @Override
        public EventTaskStatusChanged[] newArray(int size) {
            return new EventTaskStatusChanged[size];
        }
    };
}
