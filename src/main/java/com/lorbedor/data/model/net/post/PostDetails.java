/*
 * Holds the attachments, video, vote and link carried by a post, filled from JSON through the Gson
 * keys and passed between Android components as a Parcelable. The three list checks treat null and
 * empty alike. writeToParcel and the Parcel constructor must keep the same field order, because
 * the Parcel stores values without names. getPicAndVideoAttachment changes the lists in place,
 * moving video files out of docs and into pics.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class PostDetails implements Parcelable {

    @SerializedName("attachment_img")
    public ArrayList<PostAttachment> pics;
    @SerializedName("attachment_doc")
    public ArrayList<PostAttachment> docs;
    @SerializedName("attachment_kc_folder")
    public ArrayList<PostAttachmentFolder> attachmentFolders;
    @SerializedName("post_video")
    public PostVideo postVideo;
    @SerializedName("post_vote")
    public PostVote postVote;
    @SerializedName("post_link")
    public PostLink postLink;

    public boolean docsIsEmpty() {
        return docs == null || docs.isEmpty();
    }

    public boolean picsIsEmpty() {
        return pics == null || pics.isEmpty();
    }

    public boolean attachmentFoldersIsEmpty() {
        return attachmentFolders == null || attachmentFolders.isEmpty();
    }

    public PostDetails() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count, so createTypedArrayList in the constructor gives
        // back null rather than an empty list.
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.docs);
        dest.writeTypedList(this.attachmentFolders);
        // Null objects also survive the round trip, since readParcelable returns null for them.
        dest.writeParcelable(this.postVideo, flags);
        dest.writeParcelable(this.postVote, flags);
        dest.writeParcelable(this.postLink, flags);
    }

    protected PostDetails(Parcel in) {
        this.pics = in.createTypedArrayList(PostAttachment.CREATOR);
        this.docs = in.createTypedArrayList(PostAttachment.CREATOR);
        this.attachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        this.postVideo = in.readParcelable(PostVideo.class.getClassLoader());
        this.postVote = in.readParcelable(PostVote.class.getClassLoader());
        this.postLink = in.readParcelable(PostLink.class.getClassLoader());
    }

    /**
     * 把文档附件中的视频移到图片附件中，返回图片附件
     */
    public ArrayList<PostAttachment> getPicAndVideoAttachment(){
        // Returns null only when both lists are null; otherwise pics ends up non-null, even when
        // no video is moved.
        if(pics==null&&docs==null){
            return null;
        }
        if(pics==null){
            pics = new ArrayList<>();
        }
        if(docs!=null){
            // Removing through the iterator avoids the ConcurrentModificationException that a
            // direct docs.remove would raise. Example: docs [clip, report], where only clip passes
            // FileUtil.isVideo on its originalFileName, ends as docs [report], and clip is
            // appended to pics. A second call finds no videos left to move.
            for (Iterator<PostAttachment> iterator = docs.iterator(); iterator.hasNext(); ) {
                PostAttachment attachment = iterator.next();
                if(FileUtil.isVideo(attachment.originalFileName)){
                    pics.add(attachment);
                    iterator.remove();
                }
            }
        }
        // The field itself is returned, so any changes the caller makes show up in this object.
        return pics;
    }

    public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
        @Override
        public PostDetails createFromParcel(Parcel source) {
            return new PostDetails(source);
        }

        @Override
        public PostDetails[] newArray(int size) {
            return new PostDetails[size];
        }
    };
}
