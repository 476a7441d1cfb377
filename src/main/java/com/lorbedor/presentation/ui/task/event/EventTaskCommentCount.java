/*
 * Event that carries a comment count, with a task id supplied by the second constructor.
 * writeToParcel and the Parcel constructor each handle count alone, as one int.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskCommentCount implements Parcelable {
    public String taskId;
    public int count;

    /**
     * This constructor leaves taskId null.
     */
    public EventTaskCommentCount(int count) {
        this.count = count;
    }

    public EventTaskCommentCount(String taskId, int count) {
        this.taskId = taskId;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the parcel must be written here and read in the Parcel constructor in
        // the same order.
        dest.writeInt(this.count);
    }

    protected EventTaskCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventTaskCommentCount> CREATOR = new Parcelable.Creator<EventTaskCommentCount>() {
        @Override
        public EventTaskCommentCount createFromParcel(Parcel source) {
            return new EventTaskCommentCount(source);
        }

        @Override
        public EventTaskCommentCount[] newArray(int size) {
            return new EventTaskCommentCount[size];
        }
    };
}
