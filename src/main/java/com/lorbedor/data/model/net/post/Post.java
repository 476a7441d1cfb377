package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalteza.utils.FileUtil;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * A post or comment of the post stream, read by Gson from the keys below.
 */
public class Post implements Parcelable {
    @SerializedName("post_id")
    public String postId;
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("auto_id")
    public long autoId;
    @SerializedName("user")
    public Contact user;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("source")
    public String source;
    @SerializedName("post_type")
    public int postType;
    @SerializedName("post_app_id")
    public int postAppId;
    @SerializedName("modular_id")
    public String modularId;
    @SerializedName("modular_name")
    public String modularName;
    @SerializedName("post_details")
    public PostDetails postDetails;
    @SerializedName("repost")
    public Post repost;
    @SerializedName("is_repost_delete")
    public boolean isRepostDelete;
    @SerializedName("is_comment")
    public boolean isComment;
    @SerializedName("post_share_project")
    public List<PostShareProject> postShareProject;
    @SerializedName("post_share_group")
    public List<PostGroup> postShareGroup;
    @SerializedName("location")
    public UpLoadLocation mLocation;
    @SerializedName("reply_count")
    public int replyCount;
    @SerializedName("is_like")
    public boolean isLike;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("is_favorite")
    public boolean isFavorite;

    public Post() {
    }

    protected Post(Parcel in) {
        this.postId = in.readString();
        this.commentId = in.readString();
        this.autoId = in.readLong();
        this.user = in.readParcelable(Contact.class.getClassLoader());
        this.content = in.readString();
        this.createTime = in.readString();
        this.source = in.readString();
        this.postType = in.readInt();
        this.postAppId = in.readInt();
        this.modularId = in.readString();
        this.modularName = in.readString();
        this.postDetails = in.readParcelable(PostDetails.class.getClassLoader());
        this.repost = in.readParcelable(Post.class.getClassLoader());
        this.isRepostDelete = in.readByte() != 0;
        this.isComment = in.readByte() != 0;
        this.postShareProject = in.createTypedArrayList(PostShareProject.CREATOR);
        this.postShareGroup = in.createTypedArrayList(PostGroup.CREATOR);
        this.mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
        this.replyCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.isFavorite = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeString(this.commentId);
        dest.writeLong(this.autoId);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.source);
        dest.writeInt(this.postType);
        dest.writeInt(this.postAppId);
        dest.writeString(this.modularId);
        dest.writeString(this.modularName);
        dest.writeParcelable(this.postDetails, flags);
        dest.writeParcelable(this.repost, flags);
        dest.writeByte(this.isRepostDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.postShareProject);
        dest.writeTypedList(this.postShareGroup);
        dest.writeParcelable(this.mLocation, flags);
        dest.writeInt(this.replyCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Set when this entry was built from a reply of the current user; it is not in the reply.
     */
    public transient boolean isReplyByMe;
    /**
     * Kind of the attachment getFirstShowAttachment picked: 2 image, 8 video, 3 file, 0 none.
     */
    public transient int mFirstShowFileType;

    public boolean hasAttachments() {
        return postDetails != null
                && (!postDetails.picsIsEmpty() || !postDetails.docsIsEmpty() || !postDetails.attachmentFoldersIsEmpty());
    }

    /**
     * Number of images, videos and files attached.
     */
    public int getAttachmentnum() {
        if (postDetails == null) {
            return 0;
        }
        return (postDetails.pics == null ? 0 : postDetails.pics.size()) + (postDetails.docs == null ? 0 : postDetails.docs.size());
    }

    /**
     * The attachment a card shows: the first image or video, else the first file; sets
     * mFirstShowFileType to its kind.
     */
    public PostAttachment getFirstShowAttachment() {
        mFirstShowFileType = 0;
        if (postDetails == null) {
            return null;
        }
        List<PostAttachment> pics = postDetails.getPicAndVideoAttachment();
        if (pics != null && pics.size() > 0) {
            PostAttachment attachment = pics.get(0);
            mFirstShowFileType = FileUtil.isVideo(attachment.originalFileName) ? 8 : 2;
            return attachment;
        }
        if (postDetails.docs != null && postDetails.docs.size() > 0) {
            mFirstShowFileType = 3;
            return postDetails.docs.get(0);
        }
        return null;
    }
}
