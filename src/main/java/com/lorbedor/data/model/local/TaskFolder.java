/*
 * Names a folder by its id and name and holds the Task list inside it. It is parcelled as two
 * strings followed by a typed list.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskFolder implements Parcelable {
    @SerializedName("folder_id") public String folder_id;
    @SerializedName("folder_name") public String folder_name;
    @SerializedName("tasks") public List<Task> tasks;

    public TaskFolder() {
    }

    /**
     * Declared before writeToParcel, but it must read in that method's order: id, name, then tasks
     * through Task.CREATOR. A list written as null is read back as null.
     */
    protected TaskFolder(Parcel in) {
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        this.tasks = in.createTypedArrayList(Task.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        dest.writeTypedList(this.tasks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaskFolder> CREATOR = new Parcelable.Creator<TaskFolder>() {
        @Override
        public TaskFolder createFromParcel(Parcel source) {
            return new TaskFolder(source);
        }

        @Override
        public TaskFolder[] newArray(int size) {
            return new TaskFolder[size];
        }
    };
}
