package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;

/**
 * What the presenter asks of its screen; ProjectCommentsFragment implements it.
 */
public interface IProjectCommentsFragmentView extends IBaseView {
    void loadData();

    void onReplyProjectResult(ProjectReplyResultEvent event);

    void onFailedDeleteComment();

    void onSuccessDeleteComment();

    void refreshData();

    void renderCommentCount(int count);

    void setFolderName(String folderName);

    void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener);

    /**
     * Told after a project comment has been deleted, so the host can update its count.
     */
    interface OnProjectCommentDeletedListener {
        void onProjectCommentDeleted();
    }
}
