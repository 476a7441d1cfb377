/*
 * Holds the fields shared by preview items, such as origin, name, size, permissions, preview type,
 * knowledge node and chat file entity, and parcels them for subclasses. Its getters add fallbacks.
 * getPreview_url falls back to the origin, getNodeId falls back to the attached node, and
 * isKnowledge is also true whenever a node is set. Subclasses call the Parcel constructor and
 * writeToParcel first, so these fields lead the parcel.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;

public abstract class PreviewModel implements Parcelable {
    protected String mOrigin;
    protected String mName;
    /**
     * Stays -1 until setSize is called.
     */
    protected long mSize = -1L;
    protected boolean mAllowDownload = true;/* 是否允许下载 */
    protected boolean mAllowPreview = true; /* 是否允许预览 */
    protected int mPreviewType;
    protected String mNodeId;
    protected boolean isKnowledge;
    protected Node mNode;
    protected MsgFileEntity mMsgFileEntity;
    public String fileId;
    public String preview_url;

    /**
     * A download needs both flags, so disallowing preview also blocks download.
     */
    public boolean canDownloadReally() {
        return allowPreview() && allowDownload();
    }

    /**
     * An empty or null preview_url falls back to the origin.
     */
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOrigin();
        }
    }

    public PreviewModel() {
    }

    /**
     * An explicit node id wins. Otherwise the node's id is used, or an empty string when no node
     * is set.
     */
    public String getNodeId() {
        if (!TextUtils.isEmpty(mNodeId)) {
            return mNodeId;
        }
        return mNode != null ? mNode.node_id : "";
    }

    public String getFileId() {
        return fileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor, and subclasses append their own fields after
     * these.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.mOrigin);
        dest.writeString(this.mName);
        dest.writeLong(this.mSize);
        dest.writeByte(this.mAllowDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPreviewType);
        dest.writeString(this.mNodeId);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
        dest.writeString(this.preview_url);
    }

    /**
     * The Node and MsgFileEntity class loaders are passed so that the nested parcelables can be
     * rebuilt.
     */
    protected PreviewModel(Parcel in) {
        this.fileId = in.readString();
        this.mOrigin = in.readString();
        this.mName = in.readString();
        this.mSize = in.readLong();
        this.mAllowDownload = in.readByte() != 0;
        this.mAllowPreview = in.readByte() != 0;
        this.mPreviewType = in.readInt();
        this.mNodeId = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        this.preview_url = in.readString();
    }

    public boolean allowDownload() {
        return mAllowDownload;
    }

    public boolean allowPreview() {
        return mAllowPreview;
    }

    public void setOrigin(String origin) {
        this.mOrigin = origin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.mAllowDownload = allowDownload;
    }

    public void setAllowPreview(boolean allowPreview) {
        this.mAllowPreview = allowPreview;
    }

    public int getPreviewType() {
        return mPreviewType;
    }

    public void setPreviewType(int previewType) {
        this.mPreviewType = previewType;
    }

    /**
     * A set node counts as knowledge even when the flag is false.
     */
    public boolean isKnowledge() {
        return isKnowledge || mNode != null;
    }

    public void setKnowledge(boolean knowledge) {
        isKnowledge = knowledge;
    }

    public Node getNode() {
        return mNode;
    }

    public void setNode(Node node) {
        this.mNode = node;
    }

    public MsgFileEntity getMsgFileEntity() {
        return mMsgFileEntity;
    }

    public void setMsgFileEntity(MsgFileEntity msgFileEntity) {
        this.mMsgFileEntity = msgFileEntity;
    }

    public void setNodeId(String nodeId) {
        this.mNodeId = nodeId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }
}
