/*
 * Holds one attachment record that Gson fills from either snake_case or camelCase keys, and
 * travels between Android components as a Parcelable. The three static filters sort a list of
 * these records by file type into picture, document and folder lists. The matching entries are
 * converted into new PostAttachment or PostAttachmentFolder objects through the private
 * converters, so the returned lists never hold the input objects themselves. Writing and reading a
 * parcel follow one fixed field order that both sides must keep.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskAttachment implements Parcelable {
    /**
     * Each field takes its JSON value from the primary name or from the alternate name, so both
     * key styles fill the same field.
     */
    @SerializedName(value = "file_id", alternate = "fileID") public String mFileId;
    @SerializedName(value = "thumbnail_path", alternate = "thumbnailPath") public String mThumbnailPath;
    @SerializedName(value = "thumbnail_name", alternate = "thumbnailName") public String mThumbnailName;
    @SerializedName(value = "large_thumbnail_path", alternate = "largeThumbnailPath") public String mLargeThumbnailPath;
    @SerializedName(value = "large_thumbnail_name", alternate = "largeThumbnailName") public String mLargeThumbnailName;
    @SerializedName(value = "file_path", alternate = "filePath") public String mFilePath;
    @SerializedName(value = "file_name", alternate = "fileName") public String mFileName;
    @SerializedName(value = "file_size", alternate = "fileSize") public int mFileSize;
    @SerializedName(value = "is_delete", alternate = "isDeleted") public boolean mIsDelete;
    @SerializedName(value = "file_type", alternate = "fileType") public int mFileType;

    @SerializedName(value = "original_file_name", alternate = "originalFilename") public String mOriginalFileName;
    @SerializedName(value = "allow_down", alternate = "allowDown") public boolean mAllowDown;
    @SerializedName(value = "allow_view", alternate = "allowView") public boolean mAllowView;
    @SerializedName(value = "is_knowledge", alternate = "isKnowledge") public boolean mIsKnowledge;
    @SerializedName(value = "share_folder_url", alternate = "shareFolderUrl") public String mShareFolderUrl;
    @SerializedName(value = "node_id", alternate = "nodeId") public String mNodeId;
    @SerializedName(value = "large_thumbnail_full_path", alternate = "largeThumbnailFullPath") public String mLargeThumbnailFullPath;
    @SerializedName(value = "thumbnail_full_path", alternate = "thumbnailFullPath") public String mThumbnailFullPath;
    @SerializedName(value = "original_file_full_path", alternate = "originalFileFullPath") public String mOriginalFileFullPath;
    @SerializedName(value = "origin_link_url", alternate = "originLinkUrl") public String originLinkUrl;
    @SerializedName(value = "short_link_url", alternate = "shortLinkUrl") public String shortLinkUrl;
    @SerializedName("width") public int width;
    @SerializedName("height") public int height;
    @SerializedName("duration") public double duration;
    @SerializedName(value = "allow_edit", alternate = "allowEdit") public boolean mAllowEdit;
    @SerializedName("preview_url") public String preview_url;


    /**
     * Returns a new list of converted entries whose mFileType is 2, 3 or 4 and whose original file
     * name FileUtil does not report as a video. For example, an entry of type 3 with a video name
     * is left out here and is picked up by getPicList instead. A null input gives an empty list,
     * never null.
     */
    public static List<PostAttachment> getDocumentList(List<TaskAttachment> taskAttachmentList) {
        List<PostAttachment> postAttachmentList = new ArrayList<>();
        if (taskAttachmentList != null) {
            for (int i = 0; i < taskAttachmentList.size(); i++) {
                int fileType = taskAttachmentList.get(i).mFileType;
                // The type test alone is not enough, because the video check keeps video files of
                // these types out of the document list so they are not listed as both documents
                // and pictures.
                if ((2 == fileType || 3 == fileType || 4 == fileType)
                        && !FileUtil.isVideo(taskAttachmentList.get(i).mOriginalFileName)) {
                    postAttachmentList.add(taskAttachmentList.get(i).toPostAttachment());
                }
            }
        }
        return postAttachmentList;
    }

    /**
     * Collects entries of type 1 plus any entry whose original file name is a video, whatever its
     * type. For input types [1, 3 with a video name, 4 with a non-video name], only the first two
     * are returned. A null input yields an empty list.
     */
    public static List<PostAttachment> getPicList(List<TaskAttachment> taskAttachmentList) {
        List<PostAttachment> postAttachmentList = new ArrayList<>();
        if (taskAttachmentList != null) {
            for (int i = 0; i < taskAttachmentList.size(); i++) {
                if (1 == taskAttachmentList.get(i).mFileType
                        || FileUtil.isVideo(taskAttachmentList.get(i).mOriginalFileName)) {
                    postAttachmentList.add(taskAttachmentList.get(i).toPostAttachment());
                }
            }
        }
        return postAttachmentList;
    }

    /**
     * Keeps only entries of type 5 and converts them with toPostAttachmentFolder, which carries
     * the share folder URL but not the size, paths or thumbnails. A null input yields an empty
     * list.
     */
    public static List<PostAttachmentFolder> getFolderList(List<TaskAttachment> taskAttachmentList) {
        List<PostAttachmentFolder> postAttachmentFolderList = new ArrayList<>();
        if (taskAttachmentList != null) {
            for (int i = 0; i < taskAttachmentList.size(); i++) {
                if (5 == taskAttachmentList.get(i).mFileType) {
                    postAttachmentFolderList.add(taskAttachmentList.get(i).toPostAttachmentFolder());
                }
            }
        }
        return postAttachmentFolderList;
    }

    /**
     * Builds the post model from this record's fields. The thumbnail argument prefers
     * mThumbnailFullPath and falls back to mThumbnailPath when the full path is null or empty,
     * since TextUtils.isEmpty treats both cases alike.
     */
    private PostAttachment toPostAttachment() {
        PostAttachment postAttachment = new PostAttachment(mFileId, mFilePath, mFileName, mFileSize,
                mFileType, null, mOriginalFileName, TextUtils.isEmpty(mThumbnailFullPath) ? mThumbnailPath : mThumbnailFullPath,
                mOriginalFileFullPath, mAllowDown, mAllowView, mIsKnowledge, mNodeId, mOriginalFileFullPath,
                originLinkUrl, shortLinkUrl, width, height, duration, mAllowEdit, preview_url);
        return postAttachment;
    }

    private PostAttachmentFolder toPostAttachmentFolder() {
        PostAttachmentFolder postAttachment = new PostAttachmentFolder(
                mFileId, mFileName, mFileType,
                mOriginalFileName, mAllowDown, mShareFolderUrl, mAllowView, mIsKnowledge, mNodeId
        );
        return postAttachment;
    }

    public TaskAttachment() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in TaskAttachment(Parcel) field for
        // field. Inserting, removing or reordering a line on one side but not the other shifts
        // every later value and corrupts the result.
        dest.writeString(this.mFileId);
        dest.writeString(this.mThumbnailPath);
        dest.writeString(this.mThumbnailName);
        dest.writeString(this.mLargeThumbnailPath);
        dest.writeString(this.mLargeThumbnailName);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mFileName);
        dest.writeInt(this.mFileSize);
        // Each flag is stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileType);
        dest.writeString(this.mOriginalFileName);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.mShareFolderUrl);
        dest.writeString(this.mNodeId);
        dest.writeString(this.mLargeThumbnailFullPath);
        dest.writeString(this.mThumbnailFullPath);
        dest.writeString(this.mOriginalFileFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.preview_url);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, and
     * strings written as null come back as null.
     */
    protected TaskAttachment(Parcel in) {
        this.mFileId = in.readString();
        this.mThumbnailPath = in.readString();
        this.mThumbnailName = in.readString();
        this.mLargeThumbnailPath = in.readString();
        this.mLargeThumbnailName = in.readString();
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mFileSize = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.mFileType = in.readInt();
        this.mOriginalFileName = in.readString();
        this.mAllowDown = in.readByte() != 0;
        this.mAllowView = in.readByte() != 0;
        this.mIsKnowledge = in.readByte() != 0;
        this.mShareFolderUrl = in.readString();
        this.mNodeId = in.readString();
        this.mLargeThumbnailFullPath = in.readString();
        this.mThumbnailFullPath = in.readString();
        this.mOriginalFileFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.mAllowEdit = in.readByte() != 0;
        this.preview_url = in.readString();
    }

    /**
     * Required by the Parcelable contract. Readers such as TaskComment and TaskCommentAttachment
     * use it to recreate single instances, lists and arrays.
     */
    public static final Parcelable.Creator<TaskAttachment> CREATOR = new Parcelable.Creator<TaskAttachment>() {
        @Override
        public TaskAttachment createFromParcel(Parcel source) {
            return new TaskAttachment(source);
        }

        @Override
        public TaskAttachment[] newArray(int size) {
            return new TaskAttachment[size];
        }
    };
}
