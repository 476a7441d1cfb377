/*
 * Loads a task's discussion comments page by page and keeps the view's comment count current.
 * setTaskId has to be called first, because both the list fetch and getCommentCount read mTaskId.
 * deleteComment returns an observable that the caller must subscribe to. The count, permission and
 * root checks report back to the view through callbacks.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 讨论
 */
public class TaskCommentPresenter<T extends ITaskCommentView> extends BaseLoadMorePresenter<T, DiscussionVM> implements ITaskCommentPresenter {
    private String mTaskId;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public TaskCommentPresenter(TaskViewData mTaskViewData, DiscussionViewData taskCommentViewData) {
        this.mTaskViewData = mTaskViewData;
        this.mDiscussionViewData = taskCommentViewData;
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion discussion) {
        // The request runs only when the caller subscribes to the returned observable.
        return mDiscussionViewData.removeDiscussion(1, discussion.discussionId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion discussion) {
        return mTaskViewData.canDeleteComment(discussion);
    }

    @Override
    public void getCommentCount() {
        // Uses the presenter's current page and pageSize, and reports only totalCount from the
        // response.
        mTaskViewData.getTaskTopics(page, pageSize, mTaskId, false)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TaskCommentData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TaskCommentData responseData) {
                        mView.renderCommentCount(mTaskId, responseData.totalCount);
                    }
                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // The app's version name from PackageUtil is sent with every page request.
        return mDiscussionViewData.getDiscussions(mTaskId, 1, page, pageSize, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussResponse) {
                        // The count is refreshed only for the first page, so loading later pages
                        // does not call renderCommentCount again. This runs inside map, as a side
                        // effect before the list is returned.
                        if (page == 1) {
                            //讨论数量
                            mView.renderCommentCount(mTaskId, discussResponse.count);
                        }
                        return VMUtil.toVMList(discussResponse.discussions, DiscussionVM.class);
                    }
                });
    }

    @Override
    public void getUserRootExist(String rootId) {
        mTaskViewData.getNodeDetail(rootId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 leads to the callback with the node. Any other value
                        // shows the no_permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void setTaskId(String taskId) {
        // Must be set before any fetch, since every request reads this field at call time.
        mTaskId = taskId;
    }
}
