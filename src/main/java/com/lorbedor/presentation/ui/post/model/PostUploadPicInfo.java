/*
 * Describes an image or video attached to a post, built on a QiNiuUploadInfo record, with
 * progress, status, cancel, video and duration fields. The constructors cover several sources: a
 * local pick with a watermark flag, a local video with an upload type and a duration, an existing
 * PreviewImage or PreviewFile, and a knowledge-base Node as an image or a video. The Node
 * constructors mark the record as knowledge and as already finished, and they derive the storage
 * key by removing the server prefix from the node's file path. Preview and origin both resolve to
 * filePath, and the whole record, including the Node, goes through a Parcel.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class PostUploadPicInfo extends QiNiuUploadInfo implements IPreviewModel, IUploadInfo {

    public double percent;
    public int status = 0;
    public boolean isCanceled;
    public String fileName;
    /**
     * Set to true only by the two Node constructors. The Parcel round trip keeps it.
     */
    public boolean isKnowledge;
    public boolean isVideo;
    public String videoThumb;
    /**
     * The Node video constructor fills this with the node's duration multiplied by 1000.
     */
    public long mDuration;
    public Node mNode;


    @Override
    public String getPreview_url() {
        // Always the same value as getOriginUrl, which is filePath.
        return getOriginUrl();
    }

    /**
     * Leaves every field at its default, including status 0 and no path.
     */
    public PostUploadPicInfo() {

    }

    /**
     * Upload type 0, with the watermark flag passed to the parent.
     */
    public PostUploadPicInfo(String path, boolean isWatermark) {
        super(path, 0, isWatermark);

    }

    // is video
    public PostUploadPicInfo(String path, int uploadType, boolean isWatermark, boolean isVideo, long duration) {
        // The caller supplies the upload type here, unlike the other constructors, which fix it at
        // 0 or 1.
        super(path, uploadType, isWatermark);

        this.isVideo = isVideo;
        this.mDuration = duration;
    }

    public PostUploadPicInfo(PreviewImage previewImage) {
        super(previewImage.getOrigin(), 0);
        this.status = 1;
        this.size = previewImage.getSize();
        this.fileName = previewImage.getName();
        this.isVideo = previewImage.isVideo;
        this.mDuration = previewImage.duration;
        this.videoThumb = previewImage.video_pic;
        this.percent = 1;
    }

    /**
     * Always marked as a video, whereas the PreviewImage constructor copies the image's own
     * isVideo flag.
     */
    public PostUploadPicInfo(PreviewFile previewFile) {
        super(previewFile.getOrigin(), 0);
        this.status = 1;
        this.size = previewFile.getSize();
        this.fileName = previewFile.getName();
        this.isVideo = true;
        this.mDuration = previewFile.getDuration();
        this.videoThumb = previewFile.getVideoPic();
        this.percent = 1;
    }

    public PostUploadPicInfo(Node node) {
        super(node.file_path, 0);
        this.isKnowledge = true;
        this.status = 1;
        this.fileName = node.node_name;
        // Marks the record as done before any upload: result is true, percent is 1 and status is
        // 1.
        this.result = true;
        this.size = node.size;
        this.percent = 1;
        this.server = "https://uploads.example";
        // The key is the path after the server prefix and one more character. Example: a file_path
        // made of the prefix followed by "/abc/img.png" gives the key "abc/img.png".
        this.key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
        this.mNode = node;
    }

    public PostUploadPicInfo(Node node, boolean isVideo) {
        // The parent receives node_name as its path with upload type 1. Setting filePath further
        // down replaces it, so getOriginUrl returns the node's file path.
        super(node.node_name, 1);
        this.mNode = node;
        this.isKnowledge = true;
        this.status = 1;
        this.fileName = node.node_name;
        this.result = true;
        this.filePath = node.file_path;
        this.size = node.size;
        this.videoThumb = node.thumbnail;
        this.percent = 1;
        this.isVideo = isVideo;
        // Example: a duration of 2.5 becomes 2500, and any fraction left after multiplying by 1000
        // is cut off by the int cast.
        this.mDuration = (int) (node.duration * 1000);


        this.server = "https://uploads.example";
        this.key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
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
    public String getOriginUrl() {
        return filePath;
    }

    @Override
    public String getFileName() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        // Returns the inherited size, which the PreviewImage, PreviewFile and Node constructors
        // fill.
        return size;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent is written first, then these fields in the same order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mDuration);
        dest.writeString(this.videoThumb);
        // The Node is written as a Parcelable and read back with Node's class loader.
        dest.writeParcelable(this.mNode, flags);
    }

    protected PostUploadPicInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.mDuration = in.readLong();
        this.videoThumb = in.readString();
        this.mNode = in.readParcelable(Node.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostUploadPicInfo> CREATOR = new Parcelable.Creator<PostUploadPicInfo>() {
        @Override
        public PostUploadPicInfo createFromParcel(Parcel source) {
            return new PostUploadPicInfo(source);
        }

        @Override
        public PostUploadPicInfo[] newArray(int size) {
            return new PostUploadPicInfo[size];
        }
    };
}
