package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.CommentVM;
import java.util.List;

/**
 * A comment of a task, shown as a reply.
 */
public class TaskCommentVM extends CommentVM<TaskComment> {

    @Override
    public String getId() {
        return getData().topic_id;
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
        return getData().app_source;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().reply_user;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().location;
    }

    @Override
    protected List<TaskAttachment> getAttachments() {
        return getData().attachments;
    }
}
