/*
 * Describes one option of a control as key, display value, index and color. Gson maps the fields
 * from JSON, and the Parcel form is string, string, int, string in that order, which the Parcel
 * constructor reads back the same way.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskControlOption implements Parcelable {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    @SerializedName("index")
    public int index;

    @SerializedName("color")
    public String color;

    public TaskControlOption() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        // index is an int between the strings; moving it on one side only would make the reader
        // take string data as the index.
        dest.writeInt(this.index);
        dest.writeString(this.color);
    }

    protected TaskControlOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.color = in.readString();
    }

    public static final Creator<TaskControlOption> CREATOR = new Creator<TaskControlOption>() {
        @Override
        public TaskControlOption createFromParcel(Parcel source) {
            return new TaskControlOption(source);
        }

        @Override
        public TaskControlOption[] newArray(int size) {
            return new TaskControlOption[size];
        }
    };
}
