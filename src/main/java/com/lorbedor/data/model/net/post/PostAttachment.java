package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

/**
 * A file or image attached to a post, read by Gson from the attachment keys below.
 */
public class PostAttachment implements IPreviewModel, Parcelable, Comparable<PostAttachment> {
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("file_ext")
    public String fileExt;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName(value = "thumbnail_full_path", alternate = "thumbnail_path")
    public String thumbnailPic;
    @SerializedName("original_file_full_path")
    public String originalFilePath;
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("duration")
    public double duration;
    @SerializedName("allow_edit")
    public boolean allowEdit;
    @SerializedName("preview_url")
    public String preview_url;

    public PostAttachment() {
    }

    public PostAttachment(String fileId, String filePath, String fileName, int fileSize, int fileType,
                          String fileExt, String originalFileName, String thumbnailPic, String originalFilePath,
                          boolean allowDown, boolean allowView, boolean isKnowledge, String nodeId,
                          String downloadUrl, String originLinkUrl, String shortLinkUrl, int width, int height,
                          double duration, boolean allowEdit, String preview_url) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.fileExt = fileExt;
        this.originalFileName = originalFileName;
        this.thumbnailPic = thumbnailPic;
        this.originalFilePath = originalFilePath;
        this.allowDown = allowDown;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
        this.downloadUrl = downloadUrl;
        this.originLinkUrl = originLinkUrl;
        this.shortLinkUrl = shortLinkUrl;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.allowEdit = allowEdit;
        this.preview_url = preview_url;
    }

    /**
     * Uses the server preview URL when it is non-empty, otherwise the same URL getOriginUrl
     * returns.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    /**
     * Link files keep their target in originLinkUrl, other files in originalFilePath.
     */
    @Override
    public String getOriginUrl() {
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        }
        return originalFilePath;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public String getFileName() {
        return originalFileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    /**
     * Images come before videos; attachments of the same kind keep their order.
     */
    @Override
    public int compareTo(PostAttachment another) {
        boolean isVideo = FileUtil.isVideo(originalFileName);
        boolean anotherIsVideo = FileUtil.isVideo(another.originalFileName);
        return isVideo == anotherIsVideo ? 0 : (isVideo ? 1 : -1);
    }

    protected PostAttachment(Parcel in) {
        this.fileId = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.fileType = in.readInt();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.thumbnailPic = in.readString();
        this.originalFilePath = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.downloadUrl = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allowEdit = in.readByte() != 0;
        this.preview_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailPic);
        dest.writeString(this.originalFilePath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.preview_url);
    }

    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel source) {
            return new PostAttachment(source);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };
}
