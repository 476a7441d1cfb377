package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 * A comment or reply the current user wrote, with the reply or post it answers.
 */
public class PostRepliedByMe {
    @SerializedName("post_id")
    public String mPostId;
    @SerializedName("comment_id")
    public String mCommentId;
    @SerializedName("create_user")
    public Contact mCreateUser;
    @SerializedName("comment_message")
    public String mCommentMessage;
    @SerializedName("create_time")
    public String mCreateTime;
    @SerializedName("app_source")
    public String mAppSource;
    @SerializedName("attachments")
    public Attachments mAttachments;
    @SerializedName("is_reply_post")
    public boolean isReplyPost;
    @SerializedName("reply")
    public PostReply mReply;
    @SerializedName("post")
    public RepliedPost mPost;

    public static class Attachments {
        @SerializedName("attachment_img")
        public ArrayList<PostAttachment> mAttachmentImg;
        @SerializedName("attachment_doc")
        public ArrayList<PostAttachment> mAttachmentDoc;
    }

    /**
     * The post that was answered.
     */
    public static class RepliedPost {
        @SerializedName("create_user")
        public Contact mReplyAccount;
        @SerializedName("post_message")
        public String mPostMessage;
    }
}
