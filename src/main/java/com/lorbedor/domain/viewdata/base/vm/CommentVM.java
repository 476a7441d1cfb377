package com.lorbedor.domain.viewdata.base.vm;

import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.base.IListItem;

import java.util.List;

/**
 * A comment shown as a reply; its attachments are split into pictures, folders and documents by
 * TaskAttachment. Subclasses read the other reply fields from the comment they wrap.
 */
public abstract class CommentVM<T> extends ViewModel<T> implements IReply, IListItem {

    protected abstract List<TaskAttachment> getAttachments();

    @Override
    public List<PostAttachment> getPicList() {
        return TaskAttachment.getPicList(getAttachments());
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(getAttachments());
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(getAttachments());
    }

    @Override
    public int getType() {
        return 0;
    }
}
