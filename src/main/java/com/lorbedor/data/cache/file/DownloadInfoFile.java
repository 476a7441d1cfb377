/*
 * Persists a list of DownloadInfo as one row whose content is that list serialized to JSON by
 * Gson; the row can also travel in a parcel.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadInfoFile extends BaseDbModel {

    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String content;

    public DownloadInfoFile(){

    }

    public DownloadInfoFile(List<DownloadInfo> mDownloadEntityList) {
        // The list is serialized once, here; later changes to it do not reach content unless a new
        // instance is built.
        this.content = new Gson().toJson(mDownloadEntityList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then id and content, matching the order in which the Parcel
        // constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.content);
    }

    protected DownloadInfoFile(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<DownloadInfoFile> CREATOR = new Parcelable.Creator<DownloadInfoFile>() {
        @Override
        public DownloadInfoFile createFromParcel(Parcel source) {
            return new DownloadInfoFile(source);
        }

        @Override
        public DownloadInfoFile[] newArray(int size) {
            return new DownloadInfoFile[size];
        }
    };
}
