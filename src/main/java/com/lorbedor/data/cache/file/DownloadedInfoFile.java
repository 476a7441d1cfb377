/*
 * Holds a list of DownloadInfo as a Gson JSON string in content, with id starting at 1, and can be
 * sent through a parcel.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadedInfoFile extends BaseDbModel {

    @SerializedName("id")
    public int id = 1;

    @SerializedName("content")
    public String content;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written and read back; a restored copy gets id 1 from the field
        // initializer, whatever id the sender held.
        dest.writeString(this.content);
    }

    public DownloadedInfoFile() {
    }

    public DownloadedInfoFile(List<DownloadInfo> mDownloadEntityList) {
        // Serialization happens once here, so later edits to the list do not reach content.
        this.content = new Gson().toJson(mDownloadEntityList);
    }

    protected DownloadedInfoFile(Parcel in) {
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DownloadedInfoFile> CREATOR = new Parcelable.Creator<DownloadedInfoFile>() {
        @Override
        public DownloadedInfoFile createFromParcel(Parcel source) {
            return new DownloadedInfoFile(source);
        }

        @Override
        public DownloadedInfoFile[] newArray(int size) {
            return new DownloadedInfoFile[size];
        }
    };
}
