package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.CommentVM;
import java.util.ArrayList;
import java.util.List;

/**
 * One attachment of a task comment, shown as a reply that holds only that file.
 */
public class TaskCommentAttachmentVM extends CommentVM<TaskCommentAttachment> {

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
    @Override
    protected List<TaskAttachment> getAttachments() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null) {
            attachments.add(getData().attachment);
        }
        return attachments;
    }
}
