/*
 * Holds one attachment's server metadata, filled by Gson from the JSON keys named in the
 * annotations, and exposes it to preview code through IPreviewModel. It can be passed between
 * Android components as a Parcelable: writeToParcel flattens the fields and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. The original file's
 * address is built from filepath and filename. The preview address falls back to that when
 * preview_url is absent.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * 附件预览信息，原图地址为 filepath + filename
 */
public class AttachmentPreviewInfo implements IPreviewModel, Parcelable {

    /**
     * The strings in the annotations are the JSON keys Gson reads and writes, so renaming a Java
     * field is harmless but changing an annotation value breaks parsing.
     */
    @SerializedName("fromType")
    public int fromType;
    @SerializedName("middleName")
    public String middleName;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("originalFileName")
    public String originalFilename;
    @SerializedName("largeThumbnailPath")
    public String largeThumbnailPath;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("filesize")
    public int filesize;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("thumbnailName")
    public String thumbnailName;
    @SerializedName("largeThumbnailName")
    public String largeThumbnailName;
    @SerializedName("filepath")
    public String filepath;
    @SerializedName("ext")
    public String ext;
    @SerializedName("sourceID")
    public String sourceID;
    @SerializedName("commentID")
    public String commentID;
    @SerializedName("createUserAvatar")
    public String createUserAvatar;
    @SerializedName("thumbnailPath")
    public String thumbnailPath;
    @SerializedName("attachmentType")
    public int attachmentType;
    @SerializedName("middlePath")
    public String middlePath;
    @SerializedName("docVersionID")
    public String docVersionID;
    @SerializedName("filename")
    public String filename;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("preview_url")
    public String preview_url;

    /**
     * Plain concatenation with no separator added, e.g. filepath "files/a/" and filename "x.png"
     * give "files/a/x.png", so filepath must already end with its own separator.
     */
    @Override
    public String getOriginUrl() {
        return filepath + filename;
    }

    /**
     * Joins originalFilename and ext with nothing between them, so any dot has to be carried by
     * one of the two values.
     */
    @Override
    public String getFileName() {
        return originalFilename + ext;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case falls back to the filepath +
     * filename address.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    public AttachmentPreviewInfo() {
    }


    /**
     * Parcels are read by position, not by name, so this sequence must match the Parcel
     * constructor exactly; adding a field means adding it at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.commentID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.docVersionID);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
        dest.writeInt(this.filesize);
        dest.writeInt(this.fromType);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.middleName);
        dest.writeString(this.middlePath);
        dest.writeString(this.originalFilename);
        dest.writeString(this.sourceID);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.updateTime);
        dest.writeString(this.preview_url);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; a single mismatch shifts every
     * later value into the wrong field.
     */
    protected AttachmentPreviewInfo(Parcel in) {
        this.accountId = in.readString();
        this.attachmentType = in.readInt();
        this.commentID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.docVersionID = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.filename = in.readString();
        this.filepath = in.readString();
        this.filesize = in.readInt();
        this.fromType = in.readInt();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.middleName = in.readString();
        this.middlePath = in.readString();
        this.originalFilename = in.readString();
        this.sourceID = in.readString();
        this.thumbnailName = in.readString();
        this.thumbnailPath = in.readString();
        this.updateTime = in.readString();
        this.preview_url = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel; it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AttachmentPreviewInfo> CREATOR = new Parcelable.Creator<AttachmentPreviewInfo>() {
        @Override
        public AttachmentPreviewInfo createFromParcel(Parcel source) {
            return new AttachmentPreviewInfo(source);
        }

        @Override
        public AttachmentPreviewInfo[] newArray(int size) {
            return new AttachmentPreviewInfo[size];
        }
    };

    /**
     * Download and preview are allowed unconditionally for this type.
     */
    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getFileId() {
        return fileID;
    }

    /**
     * The int size is widened to the interface's long.
     */
    @Override
    public long getFileSize() {
        return filesize;
    }

    /**
     * This type carries no node id, so callers of the interface get null here and isKnowledge is
     * always false.
     */
    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }
}
