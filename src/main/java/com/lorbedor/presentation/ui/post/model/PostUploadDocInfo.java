/*
 * Describes a document attached to a post, built on a QiNiuUploadInfo record with upload type 1.
 * It adds upload progress, status, a cancel flag, an edit flag and an optional display name. There
 * are three ways to create one: a local path (status 0), a named link (status 1, editable), or a
 * PreviewFile (percent 1, status 1). It answers IPostDoc and IUploadInfo from these fields, and it
 * extends the parent's Parcel data by writing its own fields after the parent's.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.dalteza.utils.FileUtil;

public class PostUploadDocInfo extends QiNiuUploadInfo implements IPostDoc, IUploadInfo {

    public double percent;
    /**
     * 0 is the starting state for a path-built record. The link and PreviewFile constructors set
     * 1.
     */
    public int status = 0;
    public boolean isCanceled;
    public boolean allowEdit;
    private String fileName;
    private String preview_url;

    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }

        return getOriginUrl();
    }

    /**
     * Only the path is set. Percent and status stay 0, and getFileName falls back to the name
     * derived from the path.
     */
    public PostUploadDocInfo(String path) {
        super(path, 1);

    }

    /**
     * The url becomes the record's path. Example: the name "Guide" becomes "Guide.url", and
     * "a.url" stays as it is.
     */
    public PostUploadDocInfo(String name, String url) {
        super(url, 1);
        status = 1;
        fileName = name.endsWith(".url") ? name : name + ".url";
        allowEdit = true;
    }

    public PostUploadDocInfo(PreviewFile previewFile) {
        super(previewFile.getOrigin(), 1);
        this.percent = 1;
        this.status = 1;
        // size is the inherited field. getFileSize in this class does not read it.
        this.size = previewFile.getSize();
        this.fileName = previewFile.getName();
    }

    @Override
    public int getSourceType() {
        // Returns 1, compared with 2 in PostDocFromKnowledge.
        return 1;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public String getFileName() {
        // A set display name wins. Otherwise the name comes from filePath through
        // FileUtil.getFileName.
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        // Always reports 0, whatever size holds.
        return 0;
    }

    @Override
    public double getPercent() {
        return percent;
    }

    @Override
    public int getUploadStatus() {
        return status;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public String getOriginUrl() {
        return filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first. The Parcel constructor calls super(in) before reading
        // these, and allowEdit is written last, so it must also be read last.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.preview_url);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    }

    protected PostUploadDocInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.preview_url = in.readString();
        this.allowEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostUploadDocInfo> CREATOR = new Parcelable.Creator<PostUploadDocInfo>() {
        @Override
        public PostUploadDocInfo createFromParcel(Parcel source) {
            return new PostUploadDocInfo(source);
        }

        @Override
        public PostUploadDocInfo[] newArray(int size) {
            return new PostUploadDocInfo[size];
        }
    };
}
