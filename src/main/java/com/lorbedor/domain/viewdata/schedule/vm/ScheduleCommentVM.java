package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.CommentVM;
import java.util.List;

/**
 * A comment of a schedule, shown as a reply.
 */
public class ScheduleCommentVM extends CommentVM<ScheduleComment> {

    @Override
    public String getId() {
        return getData().discussionid;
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
        return getData().appname;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().reply_account;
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
