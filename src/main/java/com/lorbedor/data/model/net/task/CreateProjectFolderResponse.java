/*
 * Holds the id, order and name of a newly created file entry, mapped by Gson from file_id,
 * file_order and file_name, and parceled as three strings in that fixed order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectFolderResponse implements Parcelable {

    @SerializedName("file_id")
    public String folder_file_id;

    /**
     * The order value is kept as a string exactly as received, and nothing here converts it to a
     * number.
     */
    @SerializedName("file_order")
    public String folder_file_sort;

    @SerializedName("file_name")
    public String folder_file_name;

    /**
     * Must read id, order and name in the same sequence writeToParcel writes them, or the values
     * land in the wrong fields.
     */
    protected CreateProjectFolderResponse(Parcel in) {
        folder_file_id = in.readString();
        folder_file_sort = in.readString();
        folder_file_name = in.readString();
    }

    public CreateProjectFolderResponse() {
    }

    public static final Creator<CreateProjectFolderResponse> CREATOR = new Creator<CreateProjectFolderResponse>() {
        @Override
        public CreateProjectFolderResponse createFromParcel(Parcel in) {
            return new CreateProjectFolderResponse(in);
        }

        @Override
        public CreateProjectFolderResponse[] newArray(int size) {
            return new CreateProjectFolderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folder_file_id);
        dest.writeString(folder_file_sort);
        dest.writeString(folder_file_name);
    }
}
