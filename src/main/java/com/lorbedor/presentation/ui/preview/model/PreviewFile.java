/*
 * Describes a file to preview, built from an IPreviewModel or a Node, plus a download status that
 * notifies one listener when it is set. The static from methods copy fields onto a fresh instance.
 * getFilePath prefers an attached DownloadRecord's path over the stored one. Parceling writes the
 * parent's fields first, then status, path, record, duration, video picture and edit flag, and the
 * Parcel constructor must read them in that exact order.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.IPreviewVideoModel;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewFile extends PreviewModel {
    private int mStatus = Status.Idle;

    private String mFilePath;

    /**
     * Copies common fields from the model, then refines by concrete type. Video models add a
     * picture and duration, MsgFileEntity overrides the path with its url, and four model types
     * supply the edit flag. A model matching none of these keeps mAllowEdit false.
     */
    public static PreviewFile from(IPreviewModel model) {
        PreviewFile previewFile = new PreviewFile();
        // The origin URL serves as the initial file path as well as the origin. For a
        // MsgFileEntity it is replaced below.
        previewFile.setFilePath(model.getOriginUrl());
        previewFile.setName(model.getFileName());
        previewFile.setSize(model.getFileSize());
        previewFile.setOrigin(model.getOriginUrl());
        previewFile.setAllowDownload(model.allowDownload());
        previewFile.setAllowPreview(model.allowPreview());
        previewFile.setKnowledge(model.isKnowledge());
        previewFile.setNodeId(model.getNodeId());
        previewFile.setFileId(model.getFileId());
        if (model instanceof IPreviewVideoModel) {
            previewFile.videoPic = ((IPreviewVideoModel) model).getVideoPic();
            previewFile.duration = ((IPreviewVideoModel) model).getDuration();
        }
        if (model instanceof MsgFileEntity) {
            previewFile.setFilePath(((MsgFileEntity) model).url);
            previewFile.setMsgFileEntity(((MsgFileEntity) model));
        }


        if (model instanceof TaskpreviewImagesModel) {
            previewFile.setAllowEdit(((TaskpreviewImagesModel) model).allow_edit);
        }
        if (model instanceof PostAttachment) {
            previewFile.setAllowEdit(((PostAttachment) model).allowEdit);
        }
        if (model instanceof PostUploadDocInfo) {
            previewFile.setAllowEdit(((PostUploadDocInfo) model).allowEdit);
        }
        if (model instanceof ProjectFile) {
            previewFile.setAllowEdit(((ProjectFile) model).allowEdit);
        }
        return previewFile;
    }

    /**
     * Builds from a knowledge Node. Link nodes take origin_link_url as the origin, and others take
     * file_path. Preview and knowledge are always true here. The file path is never set, so
     * getFilePath returns null until a path or record is supplied.
     */
    public static PreviewFile from(Node node) {
        PreviewFile previewFile = new PreviewFile();
        previewFile.setName(node.node_name);
        previewFile.setSize(node.size);
        if (node.isLink()) {
            previewFile.setOrigin(node.origin_link_url);
        } else {
            previewFile.setOrigin(node.file_path);
        }
        previewFile.setAllowDownload(node.can_download);
        previewFile.setAllowPreview(true);
        previewFile.setNode(node);
        previewFile.setKnowledge(true);
        previewFile.setPreview_url(node.preview_url);
        return previewFile;
    }

    private DownloadRecord mRecord;
    /**
     * 是否可以编辑
     */
    private boolean mAllowEdit;

    /**
     * Stores the status and, if a listener is set, calls it synchronously with the new value, even
     * when the status has not changed.
     */
    public void setStatus(int status) {
        this.mStatus = status;
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }

    public void setDownloadRecord(DownloadRecord record) {
        mRecord = record;
    }

    public String getFilePath() {
        // A set DownloadRecord takes precedence: its mFilePath is returned even when null, hiding
        // mFilePath.
        return mRecord == null ? mFilePath : mRecord.mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public boolean isLinkFile() {
        return FileUtil.isLinkFile(getName());
    }

    /**
     * The constants are kept only in source, so statuses are plain ints at run time and in the
     * parcel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Idle = 0;
        int Failed = 4;
        int Downloading = 2;
        int Success = 3;
    }

    private long duration;
    private String videoPic;
    /**
     * The single listener is not parceled, so a rebuilt instance starts without one.
     */
    private OnStatusChangedListener mListener;
    public interface OnStatusChangedListener {
        void onStatusChanged(@PreviewFile.Status int status);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.mListener = listener;
    }

    public long getDuration() {
        return duration;
    }
    public int getStatus() {
        return mStatus;
    }
    public String getVideoPic() {
        return videoPic;
    }
    public boolean isAllowEdit() {
        return mAllowEdit;
    }
    public void setAllowEdit(boolean allowEdit) {
        this.mAllowEdit = allowEdit;
    }
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mFilePath);
        // The record is written as a nullable Parcelable and read back with DownloadRecord's class
        // loader.
        dest.writeParcelable(this.mRecord, flags);
        dest.writeLong(duration);
        dest.writeString(videoPic);
        dest.writeByte(mAllowEdit ? (byte) 1 : (byte) 0);
    }
    /**
     * Used by the from factories, and the status starts at Idle.
     */
    public PreviewFile() {
    }
    protected PreviewFile(Parcel in) {
        super(in);
        this.mStatus = in.readInt();
        this.mFilePath = in.readString();
        this.mRecord = in.readParcelable(DownloadRecord.class.getClassLoader());
        this.duration = in.readLong();
        this.videoPic = in.readString();
        this.mAllowEdit = in.readByte() != 0;
    }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<PreviewFile> CREATOR = new Parcelable.Creator<PreviewFile>() {
        public PreviewFile createFromParcel(Parcel source) {
            return new PreviewFile(source);
        }

        public PreviewFile[] newArray(int size) {
            return new PreviewFile[size];
        }
    };
}
