/*
 * Holds the project id, folder id and folder name tied to converting an item into a task, mapped
 * by Gson from snake_case keys and parceled as three strings in a fixed order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemConvertTaskData implements Parcelable {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("folder_id")
    public String folderId;
    @SerializedName("folder_name")
    public String folderName;

    /**
     * Reads projectId, folderId and folderName in the same order writeToParcel writes them;
     * changing one side without the other would shift values into the wrong fields.
     */
    protected ItemConvertTaskData(Parcel in) {
        projectId = in.readString();
        folderId = in.readString();
        folderName = in.readString();
    }

    public ItemConvertTaskData() {
    }

    public static final Creator<ItemConvertTaskData> CREATOR = new Creator<ItemConvertTaskData>() {
        @Override
        public ItemConvertTaskData createFromParcel(Parcel in) {
            return new ItemConvertTaskData(in);
        }

        @Override
        public ItemConvertTaskData[] newArray(int size) {
            return new ItemConvertTaskData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(folderId);
        dest.writeString(folderName);
    }
}
