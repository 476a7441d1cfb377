package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.presentation.reactnative.model.ApprovalPreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewImage extends PreviewModel {

    /**
     * Source-only int constants for mStatus; loadSuccess and loadFailed set Success and Failed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Loading = 0;
        int Success = 1;
        int Failed = -1;
    }


    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOrigin();
        }
    }

    /**
     * Every item starts as Loading, so canOpen stays false until loadSuccess or
     * setStatus(Status.Success) is called.
     */
    protected int mStatus = Status.Loading;


    /**
     * Common fields are copied first, and the type branch below may then overwrite origin,
     * allow-download, name or file id. Only the first matching instanceof branch runs, and models
     * of any other type keep just the common fields.
     */
    public static PreviewImage from(IPreviewModel model, int previewType) {
        PreviewImage previewImage = new PreviewImage();
        previewImage.setName(model.getFileName());
        previewImage.setSize(model.getFileSize());
        previewImage.setPreview_url(model.getPreview_url());
        previewImage.setOrigin(model.getOriginUrl());
        previewImage.setAllowDownload(model.allowDownload());
        previewImage.setAllowPreview(model.allowPreview());
        previewImage.setPreviewType(previewType);
        previewImage.setKnowledge(model.isKnowledge());
        previewImage.setNodeId(model.getNodeId());
        previewImage.setFileId(model.getFileId());
        // The entity itself is kept on the item and later travels in the base parcel.
        if (model instanceof MsgFileEntity) {
            MsgFileEntity msgFileEntity = (MsgFileEntity) model;
            previewImage.setMsgFileEntity(msgFileEntity);

            // A nonzero width or height counts as video even when the file name does not look like
            // one.
            if (msgFileEntity.videoHeight != 0 || msgFileEntity.videoWidth != 0 || FileUtil.isVideo(msgFileEntity.getFileName())) {
                previewImage.setVideo(true);
                // A send status of -1 or -3 switches the preview type to 4, replacing the value
                // the caller passed.
                if (msgFileEntity.sendStatus == -1 || msgFileEntity.sendStatus == -3) {
                    previewImage.setPreviewType(4);
                }
                try {
                    // String.valueOf then parseDouble accepts the field whatever its numeric form.
                    // Values under 1000 are taken as seconds, so 12.5 becomes 12500 while 45000
                    // stays 45000 milliseconds. A parse failure leaves the duration at 0.
                    double duration = Double.parseDouble(String.valueOf(msgFileEntity.videoDuration));
                    previewImage.setDuration(duration < 1000 ? (int)(duration * 1000) : (int)duration);
                } catch (Exception e) {
                    e.printStackTrace();
                    previewImage.setDuration(0);
                }
                previewImage.setVideoWidth(msgFileEntity.videoWidth);
                previewImage.setVideoHeight(msgFileEntity.videoHeight);
                previewImage.setVideo_pic(msgFileEntity.video_pic);
            }
        } else if (model instanceof PostUploadPicInfo) {
            PostUploadPicInfo postUploadPicInfo = (PostUploadPicInfo) model;
            // getUrl replaces the origin set from getOriginUrl above, and the branches below may
            // replace it again with a local path.
            previewImage.setOrigin(postUploadPicInfo.getUrl());

            if (postUploadPicInfo.isKnowledge()) {
                if (FileUtil.isPicture(postUploadPicInfo.fileName)){
                    previewImage.setOrigin(postUploadPicInfo.filePath);
                } else if (FileUtil.isVideo(postUploadPicInfo.fileName)) {
                    previewImage.setVideo(true);
                    previewImage.setVideo_pic(postUploadPicInfo.videoThumb);
                    previewImage.setFilePath(postUploadPicInfo.filePath);
                    previewImage.setOrigin(postUploadPicInfo.filePath);
                    // Knowledge videos take mDuration unchanged, without the seconds scaling used
                    // in the branch below, and download is turned off.
                    previewImage.setDuration(postUploadPicInfo.mDuration);
                    previewImage.setAllowDownload(false);
                }
            } else {
                if (postUploadPicInfo.isVideo) {
                    previewImage.setVideo(true);
                    // With no video thumbnail, the file path itself is used as the cover picture.
                    previewImage.setVideo_pic(TextUtils.isEmpty(postUploadPicInfo.videoThumb) ? postUploadPicInfo.filePath : postUploadPicInfo.videoThumb);
                    previewImage.setFilePath(postUploadPicInfo.getOriginUrl());
                    previewImage.setOrigin(postUploadPicInfo.getOriginUrl());
                    // Durations above 1000 are kept as milliseconds and smaller ones are scaled,
                    // so 8 becomes 8000.
                    previewImage.setDuration(postUploadPicInfo.mDuration > 1000 ? postUploadPicInfo.mDuration : (postUploadPicInfo.mDuration * 1000));
                    previewImage.setAllowDownload(false);
                }
            }
        } else if (model instanceof PostAttachment) {
            PostAttachment postAttachment = ((PostAttachment) model);
            // A video extension on either the stored or the original file name is enough.
            if (FileUtil.isVideo(postAttachment.fileName) || FileUtil.isVideo(postAttachment.originalFileName)) {
                previewImage.setVideo(true);
                previewImage.setDuration(postAttachment.duration < 1000 ? (int)(postAttachment.duration * 1000): (int)postAttachment.duration);
                previewImage.setVideoWidth(postAttachment.width);
                previewImage.setVideoHeight(postAttachment.height);
                previewImage.setVideo_pic(postAttachment.thumbnailPic);
                previewImage.setOrigin(postAttachment.getOriginUrl());
            }
        } else if (model instanceof AttachmentUploadInfo) {
            AttachmentUploadInfo attachmentUploadInfo = (AttachmentUploadInfo) model;
            previewImage.setName(attachmentUploadInfo.getFileName());
            previewImage.setFilePath(attachmentUploadInfo.filePath);
            // An empty or null file id falls back to uploadUUID.
            previewImage.setFileId(!TextUtils.isEmpty(attachmentUploadInfo.getFileId()) ? attachmentUploadInfo.getFileId() : attachmentUploadInfo.uploadUUID);
            if (FileUtil.isVideo(attachmentUploadInfo.getFileName())) {
                previewImage.setVideo(true);
                // Values above 1000 stay as milliseconds, and smaller ones are scaled, so 30
                // becomes 30000.
                previewImage.setDuration(attachmentUploadInfo.duration > 1000 ? (int) attachmentUploadInfo.duration : (int)(1000 * attachmentUploadInfo.duration));
                previewImage.setVideo_pic(attachmentUploadInfo.thumbnailPath);
                previewImage.setOrigin(attachmentUploadInfo.getOriginUrl());
            }else if (attachmentUploadInfo.isKnowledge()) {
                // Non-video knowledge attachments use viewUrl when the origin URL is empty.
                previewImage.setOrigin(TextUtils.isEmpty(attachmentUploadInfo.getOriginUrl()) ? attachmentUploadInfo.viewUrl : attachmentUploadInfo.getOriginUrl());
            }
        } else if (model instanceof ApprovalPreviewImagesModel) {
            ApprovalPreviewImagesModel approvalPreviewImagesModel = (ApprovalPreviewImagesModel) model;
            // filePath comes from the local path whether or not the item is a video.
            previewImage.setFilePath(approvalPreviewImagesModel.file_localPath);
            previewImage.setOrigin(approvalPreviewImagesModel.getOriginUrl());
            if (FileUtil.isVideo(approvalPreviewImagesModel.originalFilename)) {
                previewImage.setVideo(true);
                previewImage.setDuration(approvalPreviewImagesModel.video_duration < 1000 ? (int) (approvalPreviewImagesModel.video_duration * 1000) : (int) approvalPreviewImagesModel.video_duration);
                // Approval videos force download on, overriding the model's allowDownload.
                previewImage.setAllowDownload(true);
                // A non-empty thumbnail wins. Otherwise the local preview path is used, and when
                // that is empty too the empty thumbnail is kept.
                if (!TextUtils.isEmpty(approvalPreviewImagesModel.thumbnail)) {
                    previewImage.setVideo_pic(approvalPreviewImagesModel.thumbnail);
                }else {
                    previewImage.setVideo_pic(!TextUtils.isEmpty(approvalPreviewImagesModel.video_previewLocalPath) ? approvalPreviewImagesModel.video_previewLocalPath : approvalPreviewImagesModel.thumbnail);
                }
                previewImage.setOrigin(approvalPreviewImagesModel.getOriginUrl());
            }
        } else if (model instanceof ChatFileEntity) {
            ChatFileEntity file = (ChatFileEntity) model;
            // Here a present video sub-object decides the video case, not the file name.
            if (file.video != null) {
                previewImage.setVideo(true);
                try {
                    // The duration string is always read as seconds, so "2.5" becomes 2500, and
                    // unparseable text gives 0.
                    previewImage.setDuration((int)(Double.parseDouble(file.video.duration) * 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                    previewImage.setDuration(0);
                }
                previewImage.setAllowDownload(true);
                previewImage.setVideo_pic(file.video.thumbnail);
            }
        } else if (model instanceof MessageAttachment) {
            if (FileUtil.isVideo(model.getFileName())) {
                MessageAttachment messageAttachment = (MessageAttachment) model;
                // As in the other branches, a value under 1000 means seconds, so 4 becomes 4000.
                previewImage.setDuration(messageAttachment.duration < 1000 ? (int)(messageAttachment.duration * 1000) : (int)messageAttachment.duration);
                previewImage.setVideo_pic(messageAttachment.thumbnail_path);
                previewImage.setVideo(true);
            }
        } else if (model instanceof WorkFlowItemFileEntity) {
            if (FileUtil.isVideo(model.getFileName())) {
                previewImage.setVideo(true);
                WorkFlowItemFileEntity workFlowItemFileEntity = (WorkFlowItemFileEntity)model;
                // The private download URL becomes the origin, and the model's preview URL doubles
                // as the video cover.
                previewImage.setOrigin(workFlowItemFileEntity.privateDownloadUrl);
                previewImage.setAllowDownload(true);
                previewImage.setVideo_pic(workFlowItemFileEntity.getPreview_url());
            }
        }

        // Removes every "_cache" in the name, so "clip_cache.mp4" shows as "clip.mp4".
        if (previewImage.getName().contains("_cache")) {
            previewImage.setName(previewImage.getName().replace("_cache", ""));
        }

        // With preview disallowed the origin is cleared to an empty string, so nothing is loaded
        // from it; canOpen and canDownloadReally are false as well.
        if (!previewImage.allowPreview()) {
            previewImage.setOrigin("");
        }

        return previewImage;
    }

    /**
     * Knowledge nodes are always previewable. Attaching the node makes isKnowledge true and lets
     * getNodeId fall back to node_id.
     */
    public static PreviewImage from(Node node, int previewType) {
        PreviewImage image = new PreviewImage();
        image.setName(node.node_name);
        image.setSize(node.size);
        image.setOrigin(node.file_path);
        image.setAllowDownload(node.can_download);
        image.setAllowPreview(true);
        image.setNode(node);
        image.setPreview_url(node.preview_url);
        image.setPreviewType(previewType);
        return image;
    }

    /**
     * Picked local images get preview type 5 and no download. The video fields are assigned
     * directly rather than through setVideo and setDuration, with the duration copied as is.
     */
    public static PreviewImage from(ImageFile file) {
        PreviewImage image = new PreviewImage();
        image.setName(file.name);
        image.setSize(file.size);
        image.setOrigin(file.path);
        image.setAllowDownload(false);
        image.setAllowPreview(true);
        image.setPreviewType(5);
        image.isVideo = file.isVideo;
        image.duration = file.duration;
        image.isOriginFileSelected = file.isOriginFile;
        return image;
    }

    @Override
    public void setOrigin(String origin) {
        if (FileUtil.isFileExist(origin)){
            mIsLocalFile = true;
            this.filePath = origin;
            this.mOrigin = "file://" + origin;
        }else {
            this.mOrigin = origin;
        }
    }

    /**
     * isOriginFileSelected mirrors ImageFile.isOriginFile in from(ImageFile); both flags are
     * parcelled.
     */
    public boolean isOriginFileSelected;
    public boolean isSelected;

    /**
     * 是否是视频文件
     */
    public boolean isVideo;
    /**
     * 视频文件时长
     */
    public long duration;
    /**
     * 视频 pic
     */
    public String video_pic;

    protected String mLoadingUrl;
    public boolean mIsLocalFile;
    protected String filePath;
    public String editedPath;

    /**
     * Dumps base and subclass state, including the load status and local flag, on one line.
     */
    @Override
    public String toString() {
        return "PreviewImage{" +
                "mOrigin='" + mOrigin + '\'' +
                ", mName='" + mName + '\'' +
                ", mSize=" + mSize +
                ", mAllowDownload=" + mAllowDownload +
                ", mAllowPreview=" + mAllowPreview +
                ", mPreviewType=" + mPreviewType +
                ", mNodeId='" + mNodeId + '\'' +
                ", isKnowledge=" + isKnowledge +
                ", mNode=" + mNode +
                ", mMsgFileEntity=" + mMsgFileEntity +
                ", isOriginFileSelected=" + isOriginFileSelected +
                ", isSelected=" + isSelected +
                ", isVideo=" + isVideo +
                ", duration=" + duration +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", video_pic='" + video_pic + '\'' +
                ", mLoadingUrl='" + mLoadingUrl + '\'' +
                ", mIsLocalFile=" + mIsLocalFile +
                ", filePath='" + filePath + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }

    /**
     * Set through setHasDownload and read through isDownload; nothing else in this class checks
     * it.
     */
    public boolean hasDownload;

    /**
     * 视频文件 宽度
     */
    public int videoWidth;

    /**
     * 视频文件 高度
     */
    public int videoHeight;

    public PreviewImage() {
    }

    /**
     * True only once loading has succeeded and preview is allowed.
     */
    public boolean canOpen() {
        return allowPreview() && mStatus == Status.Success;
    }

    /**
     * Long press is offered exactly when a real download is.
     */
    public boolean canLongPress() {
        return canDownloadReally();
    }

    /**
     * Local files are never offered for download, and remote ones also need allowPreview and
     * allowDownload from the base class.
     */
    @Override
    public boolean canDownloadReally(){
        return !isLocalFile() && super.canDownloadReally();
    }
    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public void setLoadingUrl(String loadingUrl) {
        this.mLoadingUrl = loadingUrl;
    }

    public String getLoadingUrl() {
        return mLoadingUrl;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }


    /**
     * Load callbacks move the status from Loading to Success or Failed, and only Success enables
     * canOpen.
     */
    public void loadSuccess() {
        this.mStatus = Status.Success;
    }

    public void loadFailed() {
        this.mStatus = Status.Failed;
    }

    public boolean isLocalFile() {
        return mIsLocalFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public boolean isDownload() {
        return hasDownload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields go first via super. The order here must match the Parcel constructor below
     * exactly, or every later field is read wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        dest.writeByte(this.isOriginFileSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.video_pic);
        dest.writeByte(this.mIsLocalFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLoadingUrl);
        dest.writeString(this.filePath);
        dest.writeString(this.editedPath);
        dest.writeInt(this.mStatus);
        dest.writeString(this.preview_url);
    }

    /**
     * super reads the base fields first, then the fields are read in exactly the order
     * writeToParcel writes them.
     */
    protected PreviewImage(Parcel in) {
        super(in);
        this.isOriginFileSelected = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.duration = in.readLong();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.video_pic = in.readString();
        this.mIsLocalFile = in.readByte() != 0;
        this.hasDownload = in.readByte() != 0;
        this.mLoadingUrl = in.readString();
        this.filePath = in.readString();
        this.editedPath = in.readString();
        this.mStatus = in.readInt();
        this.preview_url = in.readString();
    }

    /**
     * Android rebuilds PreviewImage objects and arrays from a Parcel through this creator and the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PreviewImage> CREATOR = new Parcelable.Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel source) {return new PreviewImage(source);}

        @Override
        public PreviewImage[] newArray(int size) {return new PreviewImage[size];}
    };
}
