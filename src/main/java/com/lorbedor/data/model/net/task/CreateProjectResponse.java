/*
 * Carries the folder id returned after a project is created, read by Gson from the folder_id key
 * and parceled as a single string.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectResponse implements Parcelable {
    @SerializedName("folder_id")
    public String folder_id;

    /**
     * Reading the one string back restores folder_id, and writeToParcel writes nothing else, so
     * the two sides stay aligned.
     */
    protected CreateProjectResponse(Parcel in) {
        folder_id = in.readString();
    }

    public CreateProjectResponse() {
    }

    public static final Creator<CreateProjectResponse> CREATOR = new Creator<CreateProjectResponse>() {
        @Override
        public CreateProjectResponse createFromParcel(Parcel in) {
            return new CreateProjectResponse(in);
        }

        @Override
        public CreateProjectResponse[] newArray(int size) {
            return new CreateProjectResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folder_id);
    }
}
