/*
 * Describes one file attached to a schedule event: ids, thumbnail and full paths, size, type, node
 * id and share URLs. Gson fills it from JSON, the IPreviewModel methods expose it to preview code,
 * and the Parcelable methods move every field in a fixed order. The preview and origin getters
 * choose among several URLs depending on what the record holds.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class ScheduleFile implements Parcelable, IPreviewModel {

    @SerializedName("file_id")
    public String fileId;
    @SerializedName("thumbnail_path")
    public String thumbnailPath;
    @SerializedName("thumbnail_name")
    public String thumbnailName;
    @SerializedName("large_thumbnail_path")
    public String largeThumbnailPath;
    @SerializedName("large_thumbnail_name")
    public String largeThumbnailName;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_name")
    public String fileName;
    /**
     * Stored as an int and widened to long by getFileSize, so its range is that of an int.
     */
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("is_delete")
    public boolean isDelete;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("large_thumbnail_full_path")
    public String largeThumbnailFullPath;
    @SerializedName("thumbnail_full_path")
    public String thumbnailFullPath;
    @SerializedName("original_file_full_path")
    public String originalFileFullPath;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("share_folder_url")
    public String shareFolderUrl;
    @SerializedName("preview_url")
    public String preview_url;//不是所有的文件都有preview_url

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses preview_url when it is neither null nor empty; otherwise it falls back to getOriginUrl.
     * A file with an empty preview_url therefore previews from its link URL or from its full
     * original path.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) return preview_url;
        return getOriginUrl();
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    /**
     * Widens the int fileSize to long; the returned value never exceeds the int range.
     */
    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    /**
     * Preview and download rights come straight from allow_view and allow_down. Both default to
     * false when the JSON omits them.
     */
    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    /**
     * When FileUtil.isLinkFile accepts the file name, the origin is originLinkUrl; for any other
     * name, the full original file path is returned. Either result may be null.
     */
    @Override
    public String getOriginUrl() {
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        } else {
            return originalFileFullPath;
        }
    }

    /**
     * Writes 22 fields, and this order is the contract with the Parcel constructor. It reads the
     * strings, ints and the 1 or 0 bytes for isDelete, allowDown, allowView and isKnowledge at the
     * same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.originalFileName);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeString(this.shareFolderUrl);
        dest.writeString(this.preview_url);
    }

    public ScheduleFile() {
    }

    /**
     * Reads back the 22 values in writeToParcel's order. preview_url comes last on both sides, so
     * a new field must go at the end of both or at one shared position.
     */
    protected ScheduleFile(Parcel in) {
        this.fileId = in.readString();
        this.thumbnailPath = in.readString();
        this.thumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.largeThumbnailName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.isDelete = in.readByte() != 0;
        this.fileType = in.readInt();
        this.originalFileName = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.largeThumbnailFullPath = in.readString();
        this.thumbnailFullPath = in.readString();
        this.originalFileFullPath = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.shareFolderUrl = in.readString();
        this.preview_url = in.readString();
    }

    public static final Parcelable.Creator<ScheduleFile> CREATOR = new Parcelable.Creator<ScheduleFile>() {
        @Override
        public ScheduleFile createFromParcel(Parcel source) {
            return new ScheduleFile(source);
        }

        @Override
        public ScheduleFile[] newArray(int size) {
            return new ScheduleFile[size];
        }
    };
}
