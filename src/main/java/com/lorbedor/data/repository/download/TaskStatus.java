/*
 * Mutable, parcelable record of a download's byte progress, total length and state code. The
 * fields are public and updated directly. status holds one of the Status constants and starts at
 * DEFAULT until it is changed.
 */
package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskStatus implements Parcelable {
    public long progress;
    public long length;
    public int status = Status.DEFAULT;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor: progress, length, then status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.progress);
        dest.writeLong(this.length);
        dest.writeInt(this.status);
    }

    /**
     * Protected, so outside this package and its subclasses an instance comes only from the
     * CREATOR. DownloadTaskModel, in the same package, creates its default TaskStatus through this
     * constructor.
     */
    protected TaskStatus() {
    }

    protected TaskStatus(Parcel in) {
        this.progress = in.readLong();
        this.length = in.readLong();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<TaskStatus> CREATOR = new Parcelable.Creator<TaskStatus>() {
        @Override
        public TaskStatus createFromParcel(Parcel source) {
            return new TaskStatus(source);
        }

        @Override
        public TaskStatus[] newArray(int size) {
            return new TaskStatus[size];
        }
    };

    /**
     * Plain int codes instead of an enum, so they can be written with writeInt. DEFAULT is -1,
     * which keeps the unset state apart from COMPLETE at 0.
     */
    public static class Status {
        public static final int DEFAULT = -1;
        public static final int COMPLETE = 0;
        public static final int FAIL = 1;
        public static final int LOADING = 2;
        public static final int PAUSE = 3;
    }
}
