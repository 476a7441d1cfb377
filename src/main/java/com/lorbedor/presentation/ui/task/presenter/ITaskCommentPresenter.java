package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

/**
 * What its screen asks of the presenter; TaskCommentPresenter implements it.
 */
public interface ITaskCommentPresenter extends IPresenter {
    Observable<Boolean> deleteComment(Discussion discussion);

    boolean canDeleteComment(Discussion discussion);

    void getCommentCount();

    void getUserRootExist(String rootId);

    void setTaskId(String taskId);
}
