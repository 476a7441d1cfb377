/*
 * Packs a list of UploadInfo into one JSON string in content, paired with an integer id, and is
 * stored by UploadInfoFile_Table under the key (curUserId, id). The list constructors serialize
 * with Gson right away, so later edits to the list do not reach content.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class UploadInfoFile extends BaseDbModel {
    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String content;

    public UploadInfoFile() {

    }

    /**
     * id stays at its default of 0 here, so objects built this way all carry id 0 in the table
     * key.
     */
    public UploadInfoFile(List<UploadInfo> infoList) {
        this.content = new Gson().toJson(infoList);
    }

    public UploadInfoFile(int id, List<UploadInfo> infoList) {
        this.content = new Gson().toJson(infoList);
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.content);
    }

    protected UploadInfoFile(Parcel in) {
        // Base fields are read first, matching writeToParcel, which writes them before id and
        // content.
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UploadInfoFile> CREATOR = new Parcelable.Creator<UploadInfoFile>() {
        @Override
        public UploadInfoFile createFromParcel(Parcel source) {
            return new UploadInfoFile(source);
        }

        @Override
        public UploadInfoFile[] newArray(int size) {
            return new UploadInfoFile[size];
        }
    };
}
