/*
 * Drives a paged, pull-to-refresh list screen. setView wires the recycler, adapter and listeners,
 * and the first load and every later page come from the presenter's loadNextPage. Results are
 * merged into mList, which the adapter is built on. Refresh resets the presenter's page and sets a
 * flag so the next result replaces the list, while scrolling near the end appends the following
 * page. mIsLoading blocks overlapping scroll-triggered loads, and each load cancels the previous
 * subscription. Subclasses supply the presenter, the item views and a hook that runs before the
 * first load.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public abstract class BaseLoadMoreActivity<T extends IListItem> extends BaseActivityV2 implements IBaseLoadMoreView {

    // bound in BaseLoadMoreActivity$$ViewBinder
    protected SwipeRefreshLayout mRefreshLayout;

    protected RecyclerView mRecyclerView;

    /**
     * Handed to the adapter in setView. Each change made here is followed by an adapter
     * notification.
     */
    protected List<T> mList = new ArrayList<T>();
    protected BaseLoadMoreAdapter<T> mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;

    private Subscription mSubscription;
    private BaseLoadMorePresenter mLoadMorePresenter;
    private boolean mIsRefreshing;
    private boolean mIsLinkParentTask;//是否关联上下级任务列表
    private boolean mIsLoading;

    private final int visibleThreshold = 0;

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseLoadMoreAdapter<T>(this, mList) {
            @Override
            public BaseAdapterItem onCreateItem(int i) {
                return createItem(i);
            }
        };

        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        IPresenter iPresenter = bindLoadMorePresenter();
        // A presenter that also implements ITaskParentListPresenter turns off scroll-triggered
        // paging and the load-more footer.
        if (iPresenter instanceof ITaskParentListPresenter) {
            mIsLinkParentTask = true;
        }
        if (iPresenter instanceof BaseLoadMorePresenter) {
            mLoadMorePresenter = ((BaseLoadMorePresenter) iPresenter);
        } else {
            // Every load goes through mLoadMorePresenter, so any other presenter type fails at
            // once.
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        return iPresenter;
    }

    @Override
    protected void initData() {
        onBeforeLoadData();
        loadMoreData();
    }

    protected abstract void onBeforeLoadData();

    /**
     * 区分数据
     *
     * @return true or false
     */
    protected boolean isDataDistinct() {
        // The default false appends each page as it comes, duplicates included.
        return false;
    }

    /**
     * Empty hook called when a load's observable completes.
     */
    public void loadCompleted() {
    }

    private void loadMoreData() {
        if (mLoadMorePresenter == null) return;
        // The spinner is only turned on for an empty list, so appending pages does not show the
        // pull-to-refresh indicator.
        if (mList.size() == 0) showRefreshing(true);
        mIsLoading = true;
        // Cancelling first keeps a stale response from merging into the list after a newer request
        // starts.
        cancelLastRequest();
        mSubscription = mLoadMorePresenter.loadNextPage()
                .compose(this.<List<T>>bindToDestroyEvent())
                .compose(RxUtil.<List<T>>applyAsySchedulers())
                .subscribe(new Observer<List<T>>() {
                    @Override
                    public void onCompleted() {
                        loadCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsLoading = false;
                        // A failed refresh empties the list instead of keeping stale pages, and it
                        // clears the refresh flag.
                        if (mIsRefreshing) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            mIsRefreshing = false;
                        }

                        // The spinner is cleared here only when the list is empty.
                        if (mList.size() == 0) showRefreshing(false);
                        showError(e);

                        if (e instanceof APIException) {
                            APIException exception = (APIException) e;

                            // For this one API error code, the server's message is shown and the
                            // screen closes, in addition to showError.
                            if (80004 == exception.errorCode) {
                                Toastor.showToast(BaseLoadMoreActivity.this, exception.errorMsg);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onNext(List<T> list) {
                        mIsLoading = false;
                        // When the presenter reports page 1, existing items are dropped before
                        // merging.
                        if (mLoadMorePresenter.getPage() == 1) {
                            mList.clear();
                        }

                        mLoadMorePresenter.executePage(list);
                        if (mList.size() == 0) showRefreshing(false);

                        if (list != null && list.size() > 0) {
                            int addCount;
                            // A refresh replaces the whole list and redraws everything. Otherwise
                            // the page is appended and only the inserted range is notified.
                            if (mIsRefreshing) {
                                mList.clear();
                                mIsRefreshing = false;
                                mList.addAll(list);
                                addCount = list.size();
                                mAdapter.notifyDataSetChanged();
                                showRefreshing(false);
                            } else {
                                if (mList.size() == 0) showRefreshing(false);
                                int lastCount = mList.size();
                                // Items already present, compared by equals, are skipped. Example:
                                // the list holds A, B and the page brings B, C, so only C is
                                // added, addCount is 1 and the insert starts at position 2.
                                if (isDataDistinct()) {
                                    addCount = 0;
                                    for (T i : list) {
                                        if (!mList.contains(i)) {
                                            ++addCount;
                                            mList.add(i);
                                        }
                                    }
                                } else {
                                    addCount = list.size();
                                    mList.addAll(list);
                                }

                                if (addCount > 0)
                                    mAdapter.notifyHFItemRangeInserted(lastCount, addCount);
                            }

                            // A non-empty page that added nothing, such as all duplicates, ends
                            // paging. A null or empty page skips this block and leaves hasMorePage
                            // as the presenter set it.
                            if (addCount == 0) mLoadMorePresenter.setHasMorePage(false);
                        }

                        // 如果 hasMore = false 表示最后一页
                        if (mLoadMorePresenter.hasMorePage()) {
                            // Linked task lists never show the load-more footer.
                            if (!mIsLinkParentTask) {
                                mAdapter.showLoadMore();
                            }
                        } else {
                            mAdapter.showLoadMoreFinished();
                        }

                        // The empty view follows the merged list, not the size of this page.
                        if (mList == null || mList.size() == 0) {
                            mAdapter.showEmpty();
                        } else {
                            mAdapter.hideEmpty();
                        }
                    }
                });
    }

    private void cancelLastRequest() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void refresh() {
        if (mLoadMorePresenter == null) return;
        // Resetting the page and setting mIsRefreshing makes the next onNext replace the list
        // instead of appending to it.
        mLoadMorePresenter.initPage();
        mAdapter.hideLoadMore();
        mIsRefreshing = true;
        loadMoreData();
    }

    private void showRefreshing(final boolean isRefreshing) {
        // Posting queues the change on the view's UI thread instead of applying it inline.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Skipped while the list is empty, so the first load is left to initData and refresh.
            if (mList.size() > 0) {
                // A load starts once the first visible position reaches the total minus the
                // on-screen children. Example: with 20 items, 8 children and first visible 12, 20
                // - 8 = 12 <= 12 + 0, so it loads unless a load is running, no page remains or the
                // list is a linked task list.
                int lastVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();

                if (!mIsLoading && mLoadMorePresenter.hasMorePage()
                        && totalItemCount - childCount <= lastVisibleItem + visibleThreshold) {
                    if (!mIsLinkParentTask) {
                      loadMoreData();
                    }
                }
            }
        }
    };

    public SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    protected abstract IPresenter bindLoadMorePresenter();

    public abstract BaseAdapterItem createItem(int type);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any pending page request is cancelled after the activity is destroyed.
        cancelLastRequest();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // mContext keeps the unwrapped context, and font scaling is set up from it. The
        // locale-wrapped context from LanguageUtil becomes the activity's base context.
        mContext = newBase;
        FontStyleUtils.initFontScale(newBase);
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    /**
     * Returns null until bindPresenter has run, since that is the only place the field is set.
     */
    public BaseLoadMorePresenter getLoadMorePresenter() {
        return mLoadMorePresenter;
    }
}
