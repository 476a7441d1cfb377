/*
 * Holds one project folder entry: its file id, name, creation time, order value and owning project
 * id. Gson fills it from JSON, and it is parcelled as five values. writeToParcel and the protected
 * constructor use the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectFolder implements Parcelable {

    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("file_order")
    public int file_order;
    @SerializedName("project_id")
    public String project_id;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five values in this exact order, with the int
        // file_order fourth. Reordering only one side would load strings into the wrong fields.
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.create_time);
        dest.writeInt(this.file_order);
        dest.writeString(this.project_id);
    }

    public ProjectFolder(){

    }

    /**
     * This mirrors writeToParcel position by position.
     */
    protected ProjectFolder(Parcel in) {
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.create_time = in.readString();
        this.file_order = in.readInt();
        this.project_id = in.readString();
    }

    public static final Creator<ProjectFolder> CREATOR = new Creator<ProjectFolder>() {
        @Override
        public ProjectFolder createFromParcel(Parcel source) {
            return new ProjectFolder(source);
        }

        @Override
        public ProjectFolder[] newArray(int size) {
            return new ProjectFolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
