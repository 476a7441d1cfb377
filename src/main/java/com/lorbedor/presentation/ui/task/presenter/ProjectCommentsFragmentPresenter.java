/*
 * Loads a project's discussion comments page by page and keeps the pages gathered so far in one
 * list that the view reads. Each fetch asks DiscussionViewData for page pageIndex of PAGE_SIZE
 * items. It renders the total count on the first page only, converts the entries to DiscussionVM
 * and appends them. pageIndex and hasMore advance only when a page arrives. refreshData restarts
 * from page 1 with an empty list, while deleteProjectComment hands its Observable back to the
 * caller to subscribe.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectCommentsFragmentPresenter<T extends IProjectCommentsFragmentView>
    extends BasePresenter<T> implements IProjectCommentsFragmentPresenter {

    private static final int PAGE_SIZE = 20;
    private int pageIndex = 1;
    /**
     * False until the first page arrives, and true afterwards only while pages come back full.
     */
    private boolean hasMore;
    /**
     * The single list that getComments hands to the view; pages are appended in order and are only
     * emptied by refreshData.
     */
    private List<DiscussionVM> mComments = new ArrayList<>();

    private TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public ProjectCommentsFragmentPresenter(TaskViewData taskViewData
        , DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void getCommentByProjectId(String projectId, String ownerId, boolean reset) {
        // discussion type 2: project
        mDiscussionViewData.getDiscussions(projectId, 2
            , pageIndex, PAGE_SIZE, false, PackageUtil.getVersionName(mView.context()))
            .compose(RxUtil.common(mView))
            .compose(bindToDestroyEvent())
            .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                @Override
                public List<DiscussionVM> call(DiscussionData discussionData) {
                    // The total count arrives with every page but is rendered once, while the
                    // first page is being read.
                    if (pageIndex == 1)
                        mView.renderCommentCount(discussionData.count);
                    return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                }
            })
            .subscribe(new Subscriber<List<DiscussionVM>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<DiscussionVM> discussions) {
                    // A full page means more may follow: 20 items gives true and 7 gives false. If
                    // the last page holds exactly 20 items, one more request is needed, and it
                    // returns empty.
                    hasMore = discussions.size() >= PAGE_SIZE;
                    // Advanced only on success, so after a failed fetch the next call asks for the
                    // same page again.
                    pageIndex++;
                    mComments.addAll(discussions);
                    // Tells the view to re-read getComments now that the new page is appended.
                    mView.loadData();
                }
            });
    }

    @Override
    public boolean canDeleteComment(DiscussionVM vm) {
        return mTaskViewData.canDeleteProjectComment(vm);
    }

    @Override
    public Observable<Boolean> deleteProjectComment(String projectId, String resourceId) {
        // Returns the Observable without subscribing, so nothing is removed until the caller
        // subscribes. Type 2 matches the project discussion type used by getCommentByProjectId.
        return mDiscussionViewData.removeDiscussion(2, resourceId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.loadingView(mView))
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent());
    }

    @Override
    public void refreshData(String projectId, String ownerId, boolean reset) {
        // Page index and list are reset before the request, so the reply becomes page one of a
        // fresh list.
        pageIndex = 1;
        mComments.clear();
        getCommentByProjectId(projectId, ownerId, reset);
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }
}
