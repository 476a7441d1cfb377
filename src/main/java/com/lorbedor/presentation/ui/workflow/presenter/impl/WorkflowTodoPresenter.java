/*
 * Loads the to-do workflow list in pages of 20, keeping the page number and a has-more flag across
 * calls. getTodoList with isLoadMore false resets to page 1, can also fetch the pending count, and
 * delivers the first page. With isLoadMore true it hands off to loadMore, which asks for the next
 * page and moves the counter back if that fails. A page shorter than 20 items ends paging.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkflowTodoPresenter<T extends IWorkflowTodoView> extends BasePresenter<T> implements IWorkflowTodoPresenter {

    private WorkflowViewData mWorkflowViewData;
    /**
     * Current page, starting at 1. It is raised before each load-more request and lowered again if
     * that request fails.
     */
    private int mPageIndex = 1;
    /**
     * Only a refresh can set this back to true; loadMore can only clear it.
     */
    private boolean mHasMore = true;

    public WorkflowTodoPresenter(WorkflowViewData mWorkflowViewData) {
        this.mWorkflowViewData = mWorkflowViewData;
    }

    @Override
    public void getTodoList(boolean showLoading, boolean isLoadMore) {
        if (isLoadMore) {
            loadMore(showLoading);
            return;
        }
        mPageIndex = 1;
        // The pending count is fetched only on a silent refresh, when showLoading is false.
        if (!showLoading) {
            mWorkflowViewData.getPendingCount()
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer count) {
                            mView.loadTodoCount(count);
                        }
                    });
        }
        mWorkflowViewData.getTodoList(getString(com.lorbedor.R.string.unnamed), showLoading, mPageIndex, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public void onNext(ArrayList<WorkflowTodoEntity> workflowTodoEntityList) {
                        // A null or empty first page shows the error state with a null argument
                        // and returns before mHasMore is touched, so the old value stays.
                        if (workflowTodoEntityList == null || workflowTodoEntityList.isEmpty()) {
                            mView.showError(null);
                            return;
                        }
                        // Example: 20 items keep mHasMore true, while 13 items set it to false.
                        if (workflowTodoEntityList.size() < 20) {
                            mHasMore = false;
                        } else {
                            mHasMore = true;
                        }
                        mView.loadData(workflowTodoEntityList, mHasMore);
                    }
                });
    }

    private void loadMore(boolean showLoading) {
        // Example: after page 1 this asks for page 2; if that fails, mPageIndex drops back to 1.
        mPageIndex++;
        mWorkflowViewData.getTodoList(getString(com.lorbedor.R.string.unnamed), showLoading, mPageIndex, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public void onNext(ArrayList<WorkflowTodoEntity> workflowTodoEntityList) {
                        // A null page leaves mHasMore unchanged and is still passed to
                        // loadMoreData as null.
                        if (workflowTodoEntityList != null) {
                            if (workflowTodoEntityList.size() < 20) {
                                mHasMore = false;
                            }
                        }
                        mView.loadMoreData(workflowTodoEntityList, mHasMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so a retry asks for the page that failed, not the
                        // one after it.
                        mPageIndex--;
                        mView.loadMoreError(e);
                    }
                });
    }
}
