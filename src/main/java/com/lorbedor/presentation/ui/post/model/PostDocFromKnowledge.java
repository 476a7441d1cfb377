/*
 * Wraps a knowledge-base Node as a post attachment that answers the IPostDoc and IUploadInfo
 * getters. Progress, status and preview permission are fixed values, and only downloading depends
 * on the node. The Node constructor splits the node name into a base name and an extension, and
 * getFileName joins them back. The SerializedName keys map the fields for Gson, while
 * writeToParcel and the Parcel constructor carry the same fields plus preview_url in one shared
 * order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.dalteza.utils.FileUtil;

public class PostDocFromKnowledge implements IPostDoc, IUploadInfo, Parcelable {

    @SerializedName("refId")
    public String mRefId;

    @SerializedName("originalFileName")
    public String mOriginalFileName;

    @SerializedName("fileExt")
    public String mFileExt;

    @SerializedName("fileSize")
    public long mFileSize;

    @SerializedName("allowDown")
    public boolean mAllowDown;

    @SerializedName("viewUrl")
    public String mViewUrl;

    @SerializedName("type")
    public int mType;
    /**
     * The Node constructor never sets this, so it gets a value only through Gson or a Parcel.
     */
    @SerializedName("preview_url") public String preview_url;

    @Override
    public String getPreview_url() {
        // The fallback getOriginUrl returns null in this class, so an empty preview_url makes this
        // return null.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }

        return getOriginUrl();
    }

    public PostDocFromKnowledge(Node knowledgeNode) {
        this.mRefId = knowledgeNode.node_id;
        // getFileName joins the two parts with nothing between them, so the extension part must
        // carry its own separator. For example, a name "plan.pdf" is expected to come back as
        // "plan.pdf".
        this.mOriginalFileName = FileUtil.getFileNameWithoutExtension(knowledgeNode.node_name);
        this.mFileExt = FileUtil.getFileExtensionWithSeparator(knowledgeNode.node_name);
        this.mFileSize = knowledgeNode.size;
        this.mAllowDown = knowledgeNode.can_download;
        this.mViewUrl = knowledgeNode.file_path;
        this.mType = knowledgeNode.type;
    }

    @Override
    public int getSourceType() {
        // Returns 2, which tells knowledge documents apart from PostUploadDocInfo, whose
        // getSourceType returns 1.
        return 2;
    }

    @Override
    public String getNodeId() {
        return mRefId;
    }

    @Override
    public String getFileId() {
        // A knowledge document has no file id. It is identified by getNodeId, which returns
        // mRefId.
        return null;
    }

    @Override
    public String getFileName() {
        return mOriginalFileName + mFileExt;
    }

    @Override
    public long getFileSize() {
        return mFileSize;
    }

    @Override
    public double getPercent() {
        // Fixed at 1. This equals the percent that the other post models' already-existing-file
        // constructors set.
        return 1;
    }

    @Override
    public int getUploadStatus() {
        return 1;
    }

    @Override
    public boolean isKnowledge() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return mAllowDown;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public String getOriginUrl() {
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field. The
        // only byte holds mAllowDown, and it is read back as "not 0".
        dest.writeString(this.mRefId);
        dest.writeString(this.mOriginalFileName);
        dest.writeString(this.mFileExt);
        dest.writeLong(this.mFileSize);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.mViewUrl);
        dest.writeString(this.preview_url);
        dest.writeInt(this.mType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
     * shifts every later value.
     */
    protected PostDocFromKnowledge(Parcel in) {
        this.mRefId = in.readString();
        this.mOriginalFileName = in.readString();
        this.mFileExt = in.readString();
        this.mFileSize = in.readLong();
        this.mAllowDown = in.readByte() != 0;
        this.mViewUrl = in.readString();
        this.preview_url = in.readString();
        this.mType = in.readInt();
    }

    public static final Creator<PostDocFromKnowledge> CREATOR = new Creator<PostDocFromKnowledge>() {
        @Override
        public PostDocFromKnowledge createFromParcel(Parcel source) {
            return new PostDocFromKnowledge(source);
        }

        @Override
        public PostDocFromKnowledge[] newArray(int size) {
            return new PostDocFromKnowledge[size];
        }
    };

}
