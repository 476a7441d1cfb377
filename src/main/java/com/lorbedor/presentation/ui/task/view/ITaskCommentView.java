package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;

import java.util.ArrayList;

/**
 * What the presenter asks of its screen; TaskCommentFragment implements it.
 */
public interface ITaskCommentView extends IBaseLoadMoreView {
    void onSendTaskReplyResult(TaskReplyResultEvent event);

    void renderCommentCount(String taskId, int reportCount);

    void setMembers(ArrayList<Contact> members);

    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener);

    void setTaskName(String taskName);

    void getUserRootExist(Boolean isExist, Node node);

    void refresh();

    /**
     * Told after a task comment has been deleted, so the host can update its count.
     */
    interface OnTaskCommentDeletedListener {
        void onTaskCommentDeleted();
    }
}
