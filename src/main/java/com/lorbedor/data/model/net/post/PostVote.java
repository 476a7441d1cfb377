/*
 * Models a poll attached to a post: flags for anonymity and whether the current user has voted, a
 * deadline string, two counts and a list of options. Each Option is a choice with a name, picture
 * addresses, a member count, a file size, a contains-me flag and the member contacts. Option also
 * implements IPreviewModel. Its file name and preview address come from originalPic, its size
 * comes from fileSize, and it reports no file or node id. Both classes parcel their fields in a
 * fixed order that their reading constructors match.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class PostVote implements Parcelable {

    @SerializedName("anonymous")
    public boolean anonymous;
    @SerializedName("is_voted")
    public boolean isVoted;
    @SerializedName("dead_line")
    public String deadLine;
    @SerializedName("available_number")
    public int availableNumber;
    @SerializedName("vote_sum")
    public int voteSum;
    @SerializedName("options")
    public List<Option> options;

    public PostVote() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both flags are stored as single bytes, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoted ? (byte) 1 : (byte) 0);
        dest.writeString(this.deadLine);
        dest.writeInt(this.availableNumber);
        dest.writeInt(this.voteSum);
        // Options go through Option's own Parcelable code; a null list is written as a -1 count
        // and read back as null.
        dest.writeTypedList(this.options);
    }

    protected PostVote(Parcel in) {
        this.anonymous = in.readByte() != 0;
        this.isVoted = in.readByte() != 0;
        this.deadLine = in.readString();
        this.availableNumber = in.readInt();
        this.voteSum = in.readInt();
        this.options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostVote> CREATOR = new Creator<PostVote>() {
        @Override
        public PostVote createFromParcel(Parcel source) {
            return new PostVote(source);
        }

        @Override
        public PostVote[] newArray(int size) {
            return new PostVote[size];
        }
    };

    public static class Option implements Parcelable,IPreviewModel {

        @SerializedName("option_name")
        public String optionName;
        @SerializedName("thumbnail_pic")
        public String thumbnailPic;
        @SerializedName("original_pic")
        public String originalPic;
        @SerializedName("members_count")
        public int count;
        @SerializedName("file_size")
        public long fileSize;
        @SerializedName("contains_me")
        public boolean containsMe;
        @SerializedName("members")
        public List<Contact> members;

        /**
         * The preview address is the original picture, not the thumbnail.
         */
        @Override
        public String getPreview_url(){
            return getOriginUrl();
        }

        public Option() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optionName);
            dest.writeString(this.thumbnailPic);
            dest.writeString(this.originalPic);
            dest.writeInt(this.count);
            dest.writeLong(this.fileSize);
            dest.writeByte(this.containsMe ? (byte) 1 : (byte) 0);
            // Members use Contact's typed-list code, so Contact.CREATOR in the constructor must
            // match that class's writeToParcel.
            dest.writeTypedList(this.members);
        }

        protected Option(Parcel in) {
            this.optionName = in.readString();
            this.thumbnailPic = in.readString();
            this.originalPic = in.readString();
            this.count = in.readInt();
            this.fileSize = in.readLong();
            this.containsMe = in.readByte() != 0;
            this.members = in.createTypedArrayList(Contact.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        /**
         * Derives the name from the original picture address through FileUtil.getFileName.
         */
        @Override
        public String getFileName() {
            return FileUtil.getFileName(originalPic);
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
        public boolean isKnowledge() {
            return false;
        }

        @Override
        public String getFileId() {
            // An option has no file id or node id, so both methods return null, and IPreviewModel
            // callers must accept that.
            return null;
        }

        @Override
        public long getFileSize() {
            return fileSize;
        }

        @Override
        public String getNodeId() {
            return null;
        }

        @Override
        public String getOriginUrl() {
            return originalPic;
        }
    }
}
