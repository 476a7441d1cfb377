/*
 * Describes a file attached to a workflow item as the server sends it: ids, uploader, names, size,
 * thumbnail paths and several URLs, filled by Gson. It also serves the IPreviewModel interface,
 * exposing a display name, size, and preview and origin URLs built from those fields. It is
 * parceled as 29 values in declaration order, and readFromParcel and the Parcel constructor each
 * read that same sequence.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : 工作流fileEntity
 * </pre>
 */
public class WorkFlowItemFileEntity implements Parcelable, IPreviewModel {

    /**
     * Source-only constants for the attachment kind: IMAGE (1) and FILE (2).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        int IMAGE = 1;
        int FILE = 2;
    }

    /**
     * Boxed so that a missing JSON value stays null; writeValue and readValue keep that null
     * through a Parcel.
     */
    @SerializedName("attachmentType")
    public Integer attachmentType;
    @SerializedName("fromType")
    public Integer fromType;
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("sourceID")
    public String sourceID;
    @SerializedName("commentID")
    public String commentID;
    @SerializedName("docVersionID")
    public String docVersionID;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("createUserAvatar")
    public String createUserAvatar;
    @SerializedName("originalFilename")
    public String originalFilename;
    @SerializedName("ext")
    public String ext;
    /**
     * File size from the server, returned unchanged by getFileSize.
     */
    @SerializedName("filesize")
    public long filesize;
    @SerializedName("appID")
    public String appID;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("allowDown")
    public String allowDown;
    @SerializedName("fileRealPath")
    public String fileRealPath;
    @SerializedName("thumbnailName")
    public String thumbnailName;
    @SerializedName("thumbnailPath")
    public String thumbnailPath;
    @SerializedName("middleName")
    public String middleName;
    @SerializedName("middlePath")
    public String middlePath;
    @SerializedName("largeThumbnailName")
    public String largeThumbnailName;
    @SerializedName("largeThumbnailPath")
    public String largeThumbnailPath;
    @SerializedName("filename")
    public String filename;
    @SerializedName("filepath")
    public String filepath;
    @SerializedName("privateDownloadUrl")
    public String privateDownloadUrl;
    @SerializedName("viewUrl")
    public String viewUrl;
    @SerializedName("previewUrl")
    public String previewUrl;
    @SerializedName("downloadUrl")
    public String downloadUrl;

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    /**
     * Concatenates the two strings with nothing between them, so any separator must already be
     * part of filename or ext.
     */
    @Override
    public String getFileName() {
        return filename + ext;
    }

    @Override
    public long getFileSize() {
        return filesize;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    /**
     * Uses previewUrl when it is non-empty; when it is null or empty, the result falls back to
     * getOriginUrl, that is, privateDownloadUrl.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(previewUrl))
            return previewUrl;
        return getOriginUrl();
    }

    /**
     * The private download URL serves as the original-file URL, and so also as the preview
     * fallback.
     */
    @Override
    public String getOriginUrl() {
        return privateDownloadUrl;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two Integer fields use writeValue, which records a type tag before the value, so the
        // read side must use readValue with a cast rather than readInt.
        dest.writeValue(this.attachmentType);
        dest.writeValue(this.fromType);
        dest.writeString(this.fileID);
        dest.writeString(this.sourceID);
        dest.writeString(this.commentID);
        dest.writeString(this.docVersionID);
        dest.writeString(this.accountId);
        dest.writeString(this.createUserName);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.originalFilename);
        dest.writeString(this.ext);
        // filesize is the only long in the sequence; it must stay writeLong here and readLong at
        // the same position in both readers.
        dest.writeLong(this.filesize);
        dest.writeString(this.appID);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.allowDown);
        dest.writeString(this.fileRealPath);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.middleName);
        dest.writeString(this.middlePath);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
        dest.writeString(this.privateDownloadUrl);
        dest.writeString(this.viewUrl);
        dest.writeString(this.previewUrl);
        dest.writeString(this.downloadUrl);
    }

    /**
     * Refills an existing instance from a Parcel laid out by writeToParcel; any field added or
     * moved must be mirrored here, in writeToParcel and in the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.attachmentType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fromType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fileID = source.readString();
        this.sourceID = source.readString();
        this.commentID = source.readString();
        this.docVersionID = source.readString();
        this.accountId = source.readString();
        this.createUserName = source.readString();
        this.createUserAvatar = source.readString();
        this.originalFilename = source.readString();
        this.ext = source.readString();
        this.filesize = source.readLong();
        this.appID = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.allowDown = source.readString();
        this.fileRealPath = source.readString();
        this.thumbnailName = source.readString();
        this.thumbnailPath = source.readString();
        this.middleName = source.readString();
        this.middlePath = source.readString();
        this.largeThumbnailName = source.readString();
        this.largeThumbnailPath = source.readString();
        this.filename = source.readString();
        this.filepath = source.readString();
        this.privateDownloadUrl = source.readString();
        this.viewUrl = source.readString();
        this.previewUrl = source.readString();
        this.downloadUrl = source.readString();
    }

    public WorkFlowItemFileEntity() {
    }

    /**
     * Uses the same read sequence as readFromParcel and is the path CREATOR uses to build new
     * instances.
     */
    protected WorkFlowItemFileEntity(Parcel in) {
        this.attachmentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileID = in.readString();
        this.sourceID = in.readString();
        this.commentID = in.readString();
        this.docVersionID = in.readString();
        this.accountId = in.readString();
        this.createUserName = in.readString();
        this.createUserAvatar = in.readString();
        this.originalFilename = in.readString();
        this.ext = in.readString();
        this.filesize = in.readLong();
        this.appID = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.allowDown = in.readString();
        this.fileRealPath = in.readString();
        this.thumbnailName = in.readString();
        this.thumbnailPath = in.readString();
        this.middleName = in.readString();
        this.middlePath = in.readString();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.filename = in.readString();
        this.filepath = in.readString();
        this.privateDownloadUrl = in.readString();
        this.viewUrl = in.readString();
        this.previewUrl = in.readString();
        this.downloadUrl = in.readString();
    }

    public static final Parcelable.Creator<WorkFlowItemFileEntity> CREATOR = new Parcelable.Creator<WorkFlowItemFileEntity>() {
        @Override
        public WorkFlowItemFileEntity createFromParcel(Parcel source) {
            return new WorkFlowItemFileEntity(source);
        }

        @Override
        public WorkFlowItemFileEntity[] newArray(int size) {
            return new WorkFlowItemFileEntity[size];
        }
    };
}
