/*
 * Holds a list of UploadInfo that Gson flattens into the content string, alongside an integer id,
 * and is persisted by UploadedInfoFile_Table under the key (curUserId, id). The list is serialized
 * once in the constructor, so content is a snapshot taken at that moment.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class UploadedInfoFile extends BaseDbModel {

    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String content;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    public UploadedInfoFile() {

    }

    /**
     * Sets only content from the list; id keeps its default of 0.
     */
    public UploadedInfoFile(List<UploadInfo> infoList) {
        this.content = new Gson().toJson(infoList);
    }

    protected UploadedInfoFile(Parcel in) {
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This creator builds UploadedInfoFile objects, reading back the fields that
     * writeToParcel here writes.
     */
    public static final Parcelable.Creator<UploadedInfoFile> CREATOR = new Parcelable.Creator<UploadedInfoFile>() {
        @Override
        public UploadedInfoFile createFromParcel(Parcel source) {
            return new UploadedInfoFile(source);
        }

        @Override
        public UploadedInfoFile[] newArray(int size) {
            return new UploadedInfoFile[size];
        }
    };
}
