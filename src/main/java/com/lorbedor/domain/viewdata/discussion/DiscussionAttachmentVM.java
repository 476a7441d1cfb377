/*
 * Adapts one discussion attachment record to the reply and list-item interfaces, reading each
 * value from the wrapped data on demand. Content, author and time come straight from the record.
 * The three attachment getters wrap the record's single optional attachment in a list and hand it
 * to the shared TaskAttachment helpers. Id, source, reply target and location are always null
 * here.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAttachmentVM extends ViewModel<DiscussionAttachment> implements IReply, IListItem, Parcelable {

    @Override
    public String getId() {
        return null;
    }

    /**
     * Every data getter calls getData() and dereferences it, so data must be set on the view model
     * before any of them is used.
     */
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

    /**
     * A missing attachment leaves the list empty before it reaches the helper, so records with and
     * without an attachment go through the same call.
     */
    @Override
    public List<PostAttachment> getPicList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) attachments.add(getData().attachment);
        return TaskAttachment.getPicList(attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) attachments.add(getData().attachment);
        return TaskAttachment.getFolderList(attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) attachments.add(getData().attachment);
        return TaskAttachment.getDocumentList(attachments);
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public Contact getUserReplyTo() {
        return null;
    }

    @Override
    public UpLoadLocation getLocation() {
        return null;
    }

    public DiscussionAttachmentVM(){

    }

    /**
     * Returns type 2, the same value DiscussionVM reports.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Creator required by Parcelable: createFromParcel delegates to the protected Parcel
     * constructor, and newArray allocates an array of the requested size.
     */
    public static final Creator<DiscussionAttachmentVM> CREATOR = new Creator<DiscussionAttachmentVM>() {
        @Override
        public DiscussionAttachmentVM createFromParcel(Parcel in) {
            return new DiscussionAttachmentVM(in);
        }

        @Override
        public DiscussionAttachmentVM[] newArray(int size) {
            return new DiscussionAttachmentVM[size];
        }
    };

    protected DiscussionAttachmentVM(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
