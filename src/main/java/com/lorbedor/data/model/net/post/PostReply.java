/*
 * Models a reply to a post comment: its ids, messages, replying and creating contacts, time,
 * attachments, mark, source, delete permission and location, mapped from JSON by Gson. The nested
 * Attachments class holds the image, document and folder lists and is parceled as one object
 * inside the reply. handleVideoPics changes those lists in place, moving video documents into the
 * image list and keeping that list sorted. The order of fields in writeToParcel must match the
 * reading constructor.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostReply implements Parcelable {

    @SerializedName("post_id")
    public String mPostId;
    @SerializedName("comment_id")
    public String mCommentId;
    @SerializedName("comment_message")
    public String mCommentMessage;
    @SerializedName("reply_id")
    public String mReplyId;
    @SerializedName("reply_message")
    public String mReplyMessage;
    @SerializedName("reply_user")
    public Contact mReplyUser;
    @SerializedName("create_time")
    public String mCreateTime;
    @SerializedName("attachments")
    public Attachments mAttachments;
    @SerializedName("mark")
    public int mMark;
    @SerializedName("app_source")
    public String mSource;
    @SerializedName("can_delete")
    public boolean canDelete;
    @SerializedName("create_user")
    public Contact mCreateUser;

    @SerializedName("location")
    public UpLoadLocation location;

    /**
     * 把文档附件中的视频移到图片附件中并排序
     */
    public PostReply handleVideoPics(){
        // Expects mAttachments to be set. Only documents are scanned, so a null or empty document
        // list leaves everything unchanged.
        if(mAttachments.mAttachmentDoc!=null&&mAttachments.mAttachmentDoc.size()>0){
            for (int i=0;i<mAttachments.mAttachmentDoc.size();i++) {
                PostAttachment docAttachment = mAttachments.mAttachmentDoc.get(i);
                if(FileUtil.isVideo(docAttachment.fileName)){
                    // The image list is created on first use, so it stays null when no video is
                    // found. The video test looks at fileName.
                    if(mAttachments.mAttachmentImg==null){
                        mAttachments.mAttachmentImg = new ArrayList<>();
                    }
                    mAttachments.mAttachmentImg.add(docAttachment);
                    // Removing at i shifts later items left, so i-- makes the next pass check the
                    // item that moved into slot i. Example: docs [v1, v2, p], where v1 and v2 are
                    // videos. v1 moves, docs becomes [v2, p], i goes from 0 to -1 and back to 0,
                    // and v2 is checked. Without i--, v2 would be skipped.
                    mAttachments.mAttachmentDoc.remove(i);
                    i--;
                    // Sorts by PostAttachment's natural ordering, so a moved video lands among the
                    // images according to compareTo rather than at the end.
                    Collections.sort(mAttachments.mAttachmentImg);
                }
            }
        }
        // Returns the same object so the call can be chained.
        return this;
    }

    /**
     * Parcels its three lists as typed lists; a null list is written as a -1 count and read back
     * as null.
     */
    public static class Attachments implements Parcelable{
        @SerializedName("attachment_img")
        public List<PostAttachment> mAttachmentImg;
        @SerializedName("attachment_doc")
        public List<PostAttachment> mAttachmentDoc;
        @SerializedName("attachment_kc_folder")
        public List<PostAttachmentFolder> mAttachmentFolders;

        public Attachments() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest,int flags) {
            dest.writeTypedList(mAttachmentImg);
            dest.writeTypedList(mAttachmentDoc);
            dest.writeTypedList(mAttachmentFolders);
        }

        protected Attachments(Parcel in) {
            this.mAttachmentImg = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentDoc = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        }

        public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };
    }

    public PostReply() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPostId);
        dest.writeString(this.mCommentId);
        dest.writeString(this.mCommentMessage);
        dest.writeString(this.mReplyId);
        dest.writeString(this.mReplyMessage);
        dest.writeParcelable(this.mReplyUser, flags);
        dest.writeString(this.mCreateTime);
        // The attachments object goes through its own writeToParcel; a null value is read back as
        // null.
        dest.writeParcelable(this.mAttachments, flags);
        dest.writeInt(this.mMark);
        dest.writeString(this.mSource);
        // The boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCreateUser, flags);
        dest.writeParcelable(this.location, flags);
    }

    protected PostReply(Parcel in) {
        this.mPostId = in.readString();
        this.mCommentId = in.readString();
        this.mCommentMessage = in.readString();
        this.mReplyId = in.readString();
        this.mReplyMessage = in.readString();
        this.mReplyUser = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateTime = in.readString();
        this.mAttachments = in.readParcelable(Attachments.class.getClassLoader());
        this.mMark = in.readInt();
        this.mSource = in.readString();
        this.canDelete = in.readByte() != 0;
        this.mCreateUser = in.readParcelable(Contact.class.getClassLoader());
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Creator<PostReply> CREATOR = new Creator<PostReply>() {
        @Override
        public PostReply createFromParcel(Parcel source) {
            return new PostReply(source);
        }

        @Override
        public PostReply[] newArray(int size) {
            return new PostReply[size];
        }
    };
}
