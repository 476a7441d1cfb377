/*
 * Represents a file uploaded for an approval, exposing it through IPreviewModel and passing it
 * between components as a Parcelable. Its URL is built from serverName and key, while previews
 * prefer an explicit preview_url when one is set. It always allows preview and download and never
 * reports a node. writeToParcel and the Parcel constructor share one field order.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalUploadInfoViewModel implements IPreviewModel, Parcelable {

    public long fileSize;
    public String fileName;
    public String serverName;
    public String fileNameParam;
    public String originalFileName;
    public String fileExt;
    public String key;
    public String filePath;
    public String fileID;
    public String thumbnail;
    public double duration;
    public String file_localPath;
    public String privateDownloadUrl;
    public String preview_url;
    /**
     * Goes through the Parcel as one byte, 1 for true and 0 for false; any non-zero byte reads
     * back as true.
     */
    public boolean update = false;

    public ApprovalUploadInfoViewModel() {

    }

    /**
     * Plain string concatenation: serverName "files/" and key "a.png" give "files/a.png", but a
     * null part is inserted as the text "null", for example "files/null", so both parts need
     * values before this is called.
     */
    @Override
    public String getOriginUrl() {
        return serverName + key ;
    }

    @Override
    public String getPreview_url() {
        // An empty or null preview_url falls back to the concatenated origin URL.
        if(!TextUtils.isEmpty(preview_url)){
            return preview_url;
        }
        return getOriginUrl();
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Returns null to match isKnowledge always being false: this model is never linked to a node.
     */
    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return fileID;
    }

    @Override
    public String getFileName() {
        return originalFileName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format read back by the Parcel constructor; inserting or
     * moving a field in one place without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileNameParam);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        dest.writeString(this.fileID);
        dest.writeString(this.thumbnail);
        dest.writeDouble(this.duration);
        dest.writeString(this.file_localPath);
        dest.writeString(this.privateDownloadUrl);
        dest.writeString(this.preview_url);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
    }

    protected ApprovalUploadInfoViewModel(Parcel in) {
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileNameParam = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.key = in.readString();
        this.filePath = in.readString();
        this.fileID = in.readString();
        this.thumbnail = in.readString();
        this.duration = in.readDouble();
        this.file_localPath = in.readString();
        this.privateDownloadUrl = in.readString();
        this.preview_url = in.readString();
        this.update = in.readByte() != 0;
    }

    public static final Creator<ApprovalUploadInfoViewModel> CREATOR = new Creator<ApprovalUploadInfoViewModel>() {
        @Override
        public ApprovalUploadInfoViewModel createFromParcel(Parcel source) {
            return new ApprovalUploadInfoViewModel(source);
        }

        @Override
        public ApprovalUploadInfoViewModel[] newArray(int size) {
            return new ApprovalUploadInfoViewModel[size];
        }
    };
}
