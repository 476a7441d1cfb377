package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * One attachment of a task comment, shown as a reply that holds only that file.
 */
public class TaskCommentAttachmentVM extends ViewModel<TaskCommentAttachment> implements IReply, IListItem {

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_user;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public List<PostAttachment> getPicList() {
        return TaskAttachment.getPicList(attachments());
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(attachments());
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(attachments());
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

    /**
     * The one attachment wrapped in a list, so the shared TaskAttachment splitters can sort it.
     */
    private List<TaskAttachment> attachments() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) {
            attachments.add(getData().attachment);
        }
        return attachments;
    }

    @Override
    public int getType() {
        return 0;
    }
}
