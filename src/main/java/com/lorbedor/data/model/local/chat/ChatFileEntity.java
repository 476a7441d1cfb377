/*
 * Holds one chat file attachment as Gson maps it from JSON keys, serves it to preview code through
 * IPreviewModel, and carries it between components as a Parcelable. The preview URL falls back to
 * the origin URL, and the origin URL depends on whether FileUtil treats the file name as a link
 * file. Every field, including the nested Video and the Contact, goes through writeToParcel and
 * the Parcel constructor in one fixed order, so the two must change together.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

public class ChatFileEntity implements IPreviewModel, Parcelable {

    @SerializedName("file_id")
    public String fileId;

    @SerializedName("url")
    public String url;
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
    @SerializedName("hash")
    public String hash;
    @SerializedName("size")
    public int size;
    @SerializedName("type")
    public int type;
    @SerializedName("time")
    public String time;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    /**
     * 链接文件时 为原链接地址
     */
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;

    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("video")
    public Video video;
    /**
     * There is no SerializedName here, so Gson matches the JSON key thumb_url by the field name
     * itself; letter below is mapped the same way.
     */
    public String thumb_url;


    @SerializedName("preview_url")
    public String preview_url;

    public String letter;

    /**
     * A null or empty preview_url falls through to getOriginUrl, so a file with no dedicated
     * preview is previewed from its source address.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) return preview_url;
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        // The choice uses only the name from getFileName; for a link file url is skipped even when
        // it is set, and a null originLinkUrl is returned as is.
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        }
        return url;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    /**
     * Download and preview are both allowed for every chat file, whatever its type or size.
     */
    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public String getFileName() {
        return name;
    }

    @Override
    public long getFileSize() {
        return size;
    }


    public ChatFileEntity() {
    }


    /**
     * Video metadata nested under the video key; all four values are kept as strings and parcelled
     * in declaration order.
     */
    public static class Video implements Parcelable {
        @SerializedName("duration")
        public String duration;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("height")
        public String height;
        @SerializedName("weight")
        public String weight;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.duration);
            dest.writeString(this.thumbnail);
            dest.writeString(this.height);
            dest.writeString(this.weight);
        }

        public Video() {
        }

        protected Video(Parcel in) {
            this.duration = in.readString();
            this.thumbnail = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
        }

        public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; a field added to one must
     * go at the same position in the other, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.fileId);
        dest.writeString(this.key);
        dest.writeInt(this.type);
        dest.writeString(this.hash);
        dest.writeInt(this.size);
        dest.writeString(this.name);
        dest.writeString(this.time);
        // The boolean travels as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isKnowledge?(byte)1:(byte)0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeString(this.thumb_url);
        // A null createAccount or video is allowed; writeParcelable records a null marker and
        // readParcelable then returns null for it.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.preview_url);
        dest.writeString(this.letter);
    }

    protected ChatFileEntity(Parcel in) {
        this.url = in.readString();
        this.fileId = in.readString();
        this.key = in.readString();
        this.type = in.readInt();
        this.hash = in.readString();
        this.size = in.readInt();
        this.name = in.readString();
        this.time = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.thumb_url = in.readString();
        // Each nested object is read with its own class's loader so that the Parcelable creator of
        // that class can be found.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.preview_url = in.readString();
        this.letter = in.readString();
    }

    public static final Parcelable.Creator<ChatFileEntity> CREATOR = new Parcelable.Creator<ChatFileEntity>() {
        @Override
        public ChatFileEntity createFromParcel(Parcel source) {
            return new ChatFileEntity(source);
        }

        @Override
        public ChatFileEntity[] newArray(int size) {
            return new ChatFileEntity[size];
        }
    };
}
