package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

import java.util.List;

/**
 * What its screen asks of the presenter; ProjectCommentsFragmentPresenter implements it.
 */
public interface IProjectCommentsFragmentPresenter extends IPresenter {
    void getCommentByProjectId(String projectId, String ownerId, boolean reset);

    boolean canDeleteComment(DiscussionVM vm);

    Observable<Boolean> deleteProjectComment(String projectId, String resourceId);

    void refreshData(String projectId, String ownerId, boolean reset);

    List<DiscussionVM> getComments();

    boolean getHasMore();
}
