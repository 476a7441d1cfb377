package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.CommentVM;
import java.util.List;

/**
 * A comment of a project, shown as a reply.
 */
public class ProjectCommentVM extends CommentVM<ProjectComment> {

    @Override
    public String getId() {
        return getData().comment_id;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_account;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public String getSource() {
        return getData().source;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().user_replied;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().mLocation;
    }

    @Override
    protected List<TaskAttachment> getAttachments() {
        return getData().attachments;
    }
}
