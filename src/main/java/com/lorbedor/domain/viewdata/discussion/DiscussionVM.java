/*
 * Exposes a discussion record through the reply and list-item interfaces, reading id, text,
 * author, time, source app, reply target and location from the wrapped data on each call. The
 * attachment getters pass the record's attachment list to the TaskAttachment helpers to get the
 * picture, folder and document lists.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class DiscussionVM extends ViewModel<Discussion> implements IReply, IListItem, Parcelable {

    @Override
    public String getId() {
        return getData().discussionId;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().createAccount;
    }

    @Override
    public String getCreateTime() {
        return getData().createTime;
    }

    @Override
    public List<PostAttachment> getPicList() {
        return TaskAttachment.getPicList(getData().attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(getData().attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(getData().attachments);
    }

    @Override
    public String getSource() {
        return getData().appName;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().replyAccount;
    }

    /**
     * Both coordinates equal to 0 count as no location. A record at longitude 0 and latitude 0
     * returns null, while longitude 0 with latitude 31.2 returns the location. The location object
     * itself is read unconditionally, so it must be non-null.
     */
    @Override
    public UpLoadLocation getLocation() {
        if (getData().location.longitude == 0 && getData().location.latitude == 0) {
            return null;
        } else {
            return getData().location;
        }
    }

    public DiscussionVM(){

    }

    /**
     * Reports list item type 2, matching DiscussionAttachmentVM.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Creator required by Parcelable; recreating an instance goes through the protected Parcel
     * constructor.
     */
    public static final Creator<DiscussionVM> CREATOR = new Creator<DiscussionVM>() {
        @Override
        public DiscussionVM createFromParcel(Parcel in) {
            return new DiscussionVM(in);
        }

        @Override
        public DiscussionVM[] newArray(int size) {
            return new DiscussionVM[size];
        }
    };

    protected DiscussionVM(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
