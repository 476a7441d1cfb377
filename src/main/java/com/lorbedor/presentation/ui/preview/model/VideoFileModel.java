/*
 * A plain video description that answers the IPreviewVideoModel queries from its own public fields
 * and can be passed between components as a Parcelable. It has no file id or node id, never counts
 * as knowledge, and its preview URL falls back to url when empty.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.IPreviewVideoModel;

public class VideoFileModel implements IPreviewVideoModel, Parcelable {
    public String url;
    public String filePath;
    public String fileName;
    public String preview_url;
    public boolean canPreview;
    public boolean canDownload;
    public long fileSize;
    public String videoPic;
    public long duration;

    /**
     * An empty or null preview_url falls back to url through getOriginUrl.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
    }


    /**
     * filePath is stored and parcelled, but none of the shown getters return it.
     */
    public VideoFileModel(String url, String filePath, String fileName, boolean canPreview, boolean canDownload, long fileSize, String videoPic, long duration) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.canPreview = canPreview;
        this.canDownload = canDownload;
        this.fileSize = fileSize;
        this.videoPic = videoPic;
        this.duration = duration;
    }

    public VideoFileModel() {
    }


    /**
     * Always null, as is getNodeId, and isKnowledge is always false, so the common fields copied
     * from this model carry no id or knowledge flag.
     */
    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        return canDownload;
    }

    @Override
    public boolean allowPreview() {
        return canPreview;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    /**
     * The url field serves as the origin and as the preview fallback.
     */
    @Override
    public String getOriginUrl() {
        return url;
    }

    @Override
    public String getVideoPic() {
        return videoPic;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor, with booleans written as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeString(this.videoPic);
        dest.writeLong(this.duration);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so any new field must be added at
     * the same position in both.
     */
    protected VideoFileModel(Parcel in) {
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.canPreview = in.readByte() != 0;
        this.canDownload = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.videoPic = in.readString();
        this.duration = in.readLong();
    }

    /**
     * Rebuilds instances and arrays from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<VideoFileModel> CREATOR = new Parcelable.Creator<VideoFileModel>() {
        @Override
        public VideoFileModel createFromParcel(Parcel source) {return new VideoFileModel(source);}

        @Override
        public VideoFileModel[] newArray(int size) {return new VideoFileModel[size];}
    };
}
