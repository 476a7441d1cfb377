/*
 * Models one file attached to a message, filled by Gson from the keys in each annotation and
 * passed between components as a Parcelable. The preview-model methods mostly return fields
 * directly, except getPreview_url and getOriginUrl, which pick a URL. getPreview_url returns
 * preview_url when it is set and otherwise uses getOriginUrl. getOriginUrl picks the link URL or
 * the original file path depending on the file name. writeToParcel and the Parcel constructor must
 * read and write the same fields in the same order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class MessageAttachment implements IPreviewModel,Parcelable {
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("thumbnail_path")
    public String thumbnail_path;
    @SerializedName("thumbnail_name")
    public String thumbnail_name;
    @SerializedName("large_thumbnail_path")
    public String large_thumbnail_path;
    @SerializedName("large_thumbnail_name")
    public String large_thumbnail_name;
    @SerializedName("file_path")
    public String file_path;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_size")
    public int file_size;
    @SerializedName("is_delete")
    public boolean is_delete;
    @SerializedName("file_type")
    public int file_type;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("allow_view")
    public boolean allow_view;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("original_file_full_path")
    public String originalFilePath;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("preview_url")
    public String preview_url;
    @SerializedName("duration")
    public double duration;

    @Override
    public String getPreview_url() {
        // An empty string counts as absent here, the same as null, so either one falls through to
        // the origin URL.
        if (!TextUtils.isEmpty(preview_url)){
            return preview_url;
        }
        // The fallback can still return null when the chosen origin field is unset.
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        // The check uses original_file_name through getFileName, not file_name. When
        // FileUtil.isLinkFile accepts the name, originLinkUrl is returned. Otherwise
        // originalFilePath is returned.
        if (FileUtil.isLinkFile(getFileName())){
            return originLinkUrl;
        }else {
            return originalFilePath;
        }
    }

    public MessageAttachment() {
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        // The int field is widened to long, so sizes above Integer.MAX_VALUE can never come from
        // this model.
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The constructor below reads the fields back in
        // exactly this sequence, so a new field must go in the same position in both places.
        dest.writeString(this.file_id);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.file_path);
        dest.writeString(this.file_name);
        dest.writeInt(this.file_size);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.file_type);
        dest.writeString(this.original_file_name);
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originalFilePath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeString(this.preview_url);
        dest.writeDouble(this.duration);
    }

    /**
     * Restores fields in the same order writeToParcel wrote them. It is reached through CREATOR,
     * which also serves MessageBase when it rebuilds its attachment list.
     */
    protected MessageAttachment(Parcel in) {
        this.file_id = in.readString();
        this.thumbnail_path = in.readString();
        this.thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.file_path = in.readString();
        this.file_name = in.readString();
        this.file_size = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.file_type = in.readInt();
        this.original_file_name = in.readString();
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originalFilePath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.preview_url = in.readString();
        this.duration = in.readDouble();
    }

    /**
     * Parcel readers need this static field to rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<MessageAttachment> CREATOR = new Parcelable.Creator<MessageAttachment>() {
        @Override
        public MessageAttachment createFromParcel(Parcel source) {
            return new MessageAttachment(source);
        }

        @Override
        public MessageAttachment[] newArray(int size) {
            return new MessageAttachment[size];
        }
    };
}
