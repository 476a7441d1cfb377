/*
 * Describes a file attached to a chat message: its kind as an FT value, download url, size,
 * length, thumbnail, video dimensions and duration, plus transfer state such as percent and
 * sendStatus. A random _id is its local key, which MsgEntity_Table stores in the message's files
 * column, while id is what getFileId reports. It travels as a Parcelable, answers IPreviewModel
 * queries for preview and download, and is copied by MsgEntity.clone. The Parcel constructor,
 * writeToParcel and readFromParcel all walk the same 22 fields in the same order, so a field added
 * to one must be added to all three at the same position.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgFileEntity extends BaseModel implements Parcelable, IPreviewModel, Cloneable {

    /**
     * The allowed values of ft. Source retention means the annotation only guides tools, and the
     * field holds a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FT {
        int PIC = 1;
        int FILE = 2;
        int VOICE = 3;
    }

    /**
     * Generated per instance. The Parcel paths overwrite it, so a parcel round trip keeps the same
     * key.
     */
    @SerializedName("_id")
    public String _id = UUID.randomUUID().toString();

    @SerializedName("isEmotion")
    public boolean isEmotion;

    @SerializedName("aid")
    public String aid;

    @SerializedName("hash")
    public String hash;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    /**
     * One of FT.PIC, FT.FILE or FT.VOICE, though nothing at runtime rejects other ints.
     */
    @FT
    @SerializedName("ft")
    public int ft;

    @SerializedName("url")
    public String url;

    @SerializedName("key")
    public String key;

    @SerializedName("size")
    public long size;

    @SerializedName("len")
    public int len;

    /**
     * Starts true, so a new attachment counts as read unless a constructor or parcel says
     * otherwise.
     */
    @SerializedName("read")
    public boolean read = true;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("isOriginFile")
    public boolean isOriginFile;

    @SerializedName("video_width")
    public int videoWidth;

    @SerializedName("video_height")
    public int videoHeight;

    @SerializedName("video_duration")
    public String videoDuration;

    @SerializedName("video_pic")
    public String video_pic;

    @SerializedName("percent")
    public double percent;

    public int sendStatus;

    @SerializedName("preview_url")
    public String preview_url;

    public boolean isTakePhoto;

    public MsgFileEntity() {
    }

    protected MsgFileEntity(Parcel in) {
        _id = in.readString();
        isEmotion = in.readByte() != 0;
        aid = in.readString();
        hash = in.readString();
        name = in.readString();
        id = in.readString();
        ft = in.readInt();
        url = in.readString();
        key = in.readString();
        size = in.readLong();
        len = in.readInt();
        read = in.readByte() != 0;
        thumb = in.readString();
        isOriginFile = in.readByte() != 0;
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        videoDuration = in.readString();
        video_pic = in.readString();
        percent = in.readDouble();
        sendStatus = in.readInt();
        preview_url = in.readString();
        isTakePhoto = in.readByte() != 0;
    }

    /**
     * Leaves the video fields, percent, sendStatus, preview_url, isOriginFile and isTakePhoto at
     * their defaults, and _id is newly generated.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft, String url, String key, long size, int len, String thumb, boolean read) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
    }

    /**
     * Same as the shorter constructor plus videoWidth, videoHeight, videoDuration and video_pic.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft, String url, String key, long size, int len, String thumb, boolean read, int videoWidth, int videoHeight, String videoDuration, String video_pic) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.video_pic = video_pic;
    }

    /**
     * Fixed answers for this model: it is not knowledge, is always previewable and downloadable,
     * and has no node id.
     */
    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return id;
    }

    @Override
    public String getFileName() {
        // Never returns null: a null or empty name becomes an empty string.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public String getOriginUrl() {
        return url;
    }

    @Override
    public String getPreview_url() {
        // Falls back to the original url when preview_url is null or empty, so an item with no
        // separate preview is previewed from the file itself.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    /**
     * Protected, yet reachable from MsgEntity.clone because both classes share a package. It
     * returns null only when CloneNotSupportedException is thrown, which cannot happen for a
     * Cloneable class.
     */
    @Override
    protected MsgFileEntity clone() {
        try {
            // super.clone already copies every field, including _id and preview_url. Every field
            // is a String or a primitive, and String is immutable, so the shallow copy is already
            // independent of the original.
            MsgFileEntity msgFileEntity = (MsgFileEntity) super.clone();
            msgFileEntity.id = this._id;
            msgFileEntity.isEmotion = this.isEmotion;
            msgFileEntity.aid = this.aid;
            msgFileEntity.hash = this.hash;
            msgFileEntity.name = this.name;
            msgFileEntity.id = this.id;
            msgFileEntity.ft = this.ft;
            msgFileEntity.url = this.url;
            msgFileEntity.key = this.key;
            msgFileEntity.size = this.size;
            msgFileEntity.len = this.len;
            msgFileEntity.read = this.read;
            msgFileEntity.thumb = this.thumb;
            msgFileEntity.isOriginFile = this.isOriginFile;
            msgFileEntity.videoWidth = this.videoWidth;
            msgFileEntity.videoHeight = this.videoHeight;
            msgFileEntity.videoDuration = this.videoDuration;
            msgFileEntity.video_pic = this.video_pic;
            msgFileEntity.percent = this.percent;
            msgFileEntity.sendStatus = this.sendStatus;
            msgFileEntity.isTakePhoto = this.isTakePhoto;

            return msgFileEntity;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<MsgFileEntity> CREATOR = new Creator<MsgFileEntity>() {
        @Override
        public MsgFileEntity createFromParcel(Parcel in) {
            return new MsgFileEntity(in);
        }

        @Override
        public MsgFileEntity[] newArray(int size) {
            return new MsgFileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        // Booleans travel as one byte each, 1 for true and 0 for false, and are read back as byte
        // != 0.
        dest.writeByte((byte) (isEmotion ? 1 : 0));
        dest.writeString(aid);
        dest.writeString(hash);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeInt(ft);
        dest.writeString(url);
        dest.writeString(key);
        dest.writeLong(size);
        dest.writeInt(len);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(thumb);
        dest.writeByte((byte) (isOriginFile ? 1 : 0));
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeString(videoDuration);
        dest.writeString(video_pic);
        dest.writeDouble(percent);
        dest.writeInt(sendStatus);
        dest.writeString(preview_url);
        dest.writeByte((byte) (isTakePhoto ? 1 : 0));
    }

    /**
     * Refills an existing instance from a parcel in the same field order as writeToParcel and the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        _id = in.readString();
        isEmotion = in.readByte() != 0;
        aid = in.readString();
        hash = in.readString();
        name = in.readString();
        id = in.readString();
        ft = in.readInt();
        url = in.readString();
        key = in.readString();
        size = in.readLong();
        len = in.readInt();
        read = in.readByte() != 0;
        thumb = in.readString();
        isOriginFile = in.readByte() != 0;
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        videoDuration = in.readString();
        video_pic = in.readString();
        percent = in.readDouble();
        sendStatus = in.readInt();
        preview_url = in.readString();
        isTakePhoto = in.readByte() != 0;
    }
}
