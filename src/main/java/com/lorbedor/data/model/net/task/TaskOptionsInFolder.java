/*
 * Pairs a control's id and name with its list of TaskProjectOption entries, which Gson fills from
 * JSON and which moves between Android components as a Parcelable; toString prints all three
 * fields for logging.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOptionsInFolder implements Parcelable {

    @SerializedName("control_id")
    public String controlId;
    @SerializedName("control_name")
    public String controlName;
    @SerializedName("options")
    public List<TaskProjectOption> options;

    @Override
    public String toString() {
        // The options list prints through the list's toString, which uses Object.toString for each
        // TaskProjectOption because that class does not override it.
        return "TaskOptionsInFolder{" +
                "controlId='" + controlId + '\'' +
                ", controlName='" + controlName + '\'' +
                ", options=" + options +
                '}';
    }

    public static final Creator<TaskOptionsInFolder> CREATOR = new Creator<TaskOptionsInFolder>() {
        @Override
        public TaskOptionsInFolder createFromParcel(Parcel in) {
            return new TaskOptionsInFolder(in);
        }

        @Override
        public TaskOptionsInFolder[] newArray(int size) {
            return new TaskOptionsInFolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order controlId, controlName, options must match the Parcel constructor. Each option
        // is written by its own writeToParcel, and a null list comes back as null.
        dest.writeString(controlId);
        dest.writeString(controlName);
        dest.writeTypedList(options);
    }

    public TaskOptionsInFolder() {
    }

    protected TaskOptionsInFolder(Parcel in) {
        controlId = in.readString();
        controlName = in.readString();
        options = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }
}
