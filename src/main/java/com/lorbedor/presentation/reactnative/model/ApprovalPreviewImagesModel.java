/*
 * Describes one file attached to an approval so that preview and download code can use it through
 * IPreviewModel, and so it can pass between components as a Parcelable. The interface methods map
 * its public fields onto common answers: URL, permissions, size, id, name and whether it belongs
 * to a node. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order, and CREATOR connects the two.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalPreviewImagesModel implements IPreviewModel, Parcelable {
    public String accountID;
    public String createTime;
    public String createUserAvatar;
    public String createUserName;

    public String ext;
    public String fileID;
    public long fileSize;
    public String fileName;
    public String originalFilename;
    public String fileUrl;
    public String linkUrl;
    public String nodeId;
    public String thumbnail;
    public String updateTime;
    /**
     * Integer permission flags: only the value 1 allows viewing or downloading, and 0, 2 or any
     * other value denies it.
     */
    public int canView;
    public int canDownload;

    public String file_localPath;

    public double video_duration;
    public int video_width;
    public int video_height;
    public String video_previewLocalPath;

    public ApprovalPreviewImagesModel() {

    }

    @Override
    public String getOriginUrl() {
        // Prefers the server URL; an empty or null fileUrl falls back to file_localPath, which may
        // itself be null.
        if(!TextUtils.isEmpty(fileUrl)){
            return fileUrl;
        }
        return file_localPath;
    }

    @Override
    public boolean allowPreview() {
        return canView == 1;
    }

    @Override
    public boolean allowDownload() {
        return canDownload == 1;
    }

    @Override
    public boolean isKnowledge() {
        // True exactly when nodeId is non-empty; a null or empty nodeId gives false.
        return !TextUtils.isEmpty(nodeId);
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileID;
    }

    @Override
    public String getFileName() {
        // Returns originalFilename, not fileName; fileName only travels through the Parcel.
        return originalFilename;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format, and it differs from the declaration order (nodeId and
     * updateTime come before fileUrl). The Parcel constructor reads in exactly this sequence, so
     * any field that is added or moved must change in both places, or every later field is
     * misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.originalFilename);
        dest.writeString(this.nodeId);
        dest.writeString(this.updateTime);
        dest.writeString(this.fileUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.canView);
        dest.writeInt(this.canDownload);
        dest.writeDouble(this.video_duration);
        dest.writeInt(this.video_width);
        dest.writeInt(this.video_height);
        dest.writeString(this.video_previewLocalPath);
        dest.writeString(this.file_localPath);
    }

    protected ApprovalPreviewImagesModel(Parcel in) {
        this.accountID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.originalFilename = in.readString();
        this.nodeId = in.readString();
        this.updateTime = in.readString();
        this.fileUrl = in.readString();
        this.thumbnail = in.readString();
        this.linkUrl = in.readString();
        this.canView = in.readInt();
        this.canDownload = in.readInt();
        this.video_duration = in.readDouble();
        this.video_width = in.readInt();
        this.video_height = in.readInt();
        this.video_previewLocalPath = in.readString();
        this.file_localPath = in.readString();
    }

    /**
     * Preview and origin URL are the same here because this model has no separate preview field,
     * so this reuses getOriginUrl and its fallback.
     */
    @Override
    public String getPreview_url() {
        return getOriginUrl();
    }

    public static final Creator<ApprovalPreviewImagesModel> CREATOR = new Creator<ApprovalPreviewImagesModel>() {
        @Override
        public ApprovalPreviewImagesModel createFromParcel(Parcel source) {
            return new ApprovalPreviewImagesModel(source);
        }

        @Override
        public ApprovalPreviewImagesModel[] newArray(int size) {
            return new ApprovalPreviewImagesModel[size];
        }
    };
}
