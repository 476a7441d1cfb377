/*
 * Builds a paged list screen: the fragment wires a RecyclerView to an adapter whose items come
 * from the subclass's createItem, and drives a BaseLoadMorePresenter that fetches pages. The first
 * load starts in initData, or, with lazy loading (the default), the first time the fragment
 * becomes visible to the user. Later pages load when scrolling reaches the end, and
 * pull-to-refresh or a tap on the empty view restarts from page 1. Each page arrives through an Rx
 * observer that merges it into mList, which the adapter shares, and then updates the load-more
 * footer and empty view. The flags mIsLoading, mIsRefreshing and mIsDateLoaded keep loads from
 * overlapping and decide whether a result replaces or extends the list.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public abstract class BaseLoadMoreFragment<T extends IListItem> extends BaseFragmentV2 implements IBaseLoadMoreView {

    /**
     * With a threshold of 0, the next page is requested only once the last item has scrolled into
     * view.
     */
    private final int visibleThreshold = 0;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;

    LinearLayout mNoPermission;
    protected BaseLoadMoreAdapter<T> mAdapter;
    /**
     * The adapter is given this same list, so every change to it must be followed by a notify call
     * on mAdapter.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * Set after the first result or error, so later visibility changes do not trigger another
     * initial load.
     */
    private boolean mIsDateLoaded;
    /**
     * Set before a request and cleared in onNext or onError; it blocks both scroll-triggered and
     * visibility-triggered loads while a request is in flight.
     */
    private boolean mIsLoading;
    /**
     * Set by refresh so the next result replaces the rows instead of being appended.
     */
    private boolean mIsRefreshing;
    protected LinearLayoutManager mLinearLayoutManager;
    private BaseLoadMorePresenter mLoadMorePresenter;
    Unbinder unbinder;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();

                if (!mIsLoading && mLoadMorePresenter.hasMorePage()) {
                    // Example: with 20 items, 5 attached children and first visible position 15,
                    // 20-5=15 <= 15+0, so the next page loads; at position 14 it does not.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        loadMoreData();
                    }
                }
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void setView() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The anonymous adapter forwards item creation to createItem, so subclasses only provide
        // the item views.
        mAdapter = new BaseLoadMoreAdapter<T>(getActivity(), mList) {
            @Override
            public BaseAdapterItem onCreateItem(int viewType) {
                return createItem(viewType);
            }
        };
        mAdapter.setEmptyOption(getEmptyOption());
        // Tapping the empty view retries the load from the first page.
        mAdapter.setEmptyClickListener(new BaseLoadMoreAdapter.EmptyClickListener() {
            @Override
            public void emptyClick() {
                refresh();
            }
        });

        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Subclasses override this to configure the empty view; the default passes null to the
     * adapter.
     */
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return null;
    }

    protected abstract IPresenter bindLoadMorePresenter();

    /**
     * Final so that every subclass goes through this type check. The presenter is kept as
     * mLoadMorePresenter for the paging calls, and any other presenter type fails with an
     * AssertionError when it is bound.
     */
    @Override
    protected final IPresenter bindPresenter() {
        IPresenter presenter = bindLoadMorePresenter();
        if(presenter instanceof BaseLoadMorePresenter) {
            mLoadMorePresenter = (BaseLoadMorePresenter) presenter;
            return mLoadMorePresenter;
        }
        else {
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }

    }

    @Override
    protected void initData() {
        // With lazy loading, the first load is left to setUserVisibleHint.
        if (!isLazyLoad()) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    /**
     * Hook called after the first page completes, with whether the list is still empty.
     */
    public void mFirstLoadIsFinished(boolean isEmpty) {

    }

    protected boolean isLazyLoad() {
        return true;
    }

    protected abstract void onBeforeLoadData();

    /**
     * When true, onNext appends only items that mList does not already contain according to
     * equals, which scans the whole list for each new item.
     */
    protected boolean isDataDistinct(){
        return false;
    }

    protected void loadMoreData() {
        if (mLoadMorePresenter != null) {
            // The pull-refresh spinner shows only for an empty list, so appending further pages
            // does not flash it.
            if (mList.size() == 0) {
                showRefreshing(true);
            }
            mIsLoading = true;
            // The presenter returns null once it has no more pages.
            if (mLoadMorePresenter.loadNextPage() == null) {
                return;
            }
            mLoadMorePresenter.loadNextPage()
                    .compose(this.bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {
                        @Override
                        public void onCompleted() {
                            // executePage in onNext increments the page, so seeing page 2 here
                            // means the first page has just completed. This happens only if that
                            // page's list was non-null.
                            if(mLoadMorePresenter.getPage() == 2) {
                                mFirstLoadIsFinished(mList.isEmpty());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsDateLoaded = true;
                            mIsLoading = false;
                            // A failed refresh empties the list instead of leaving the rows from
                            // before the refresh.
                            if (mIsRefreshing) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            showError(e);
                            // For this presenter type an error also reveals the no-permission
                            // layout, which relies on the layout having supplied that optional
                            // view.
                            if (mPresenter instanceof ISchedlueCommentFilePresenter) {
                                mNoPermission.setVisibility(View.VISIBLE);
                            }
                            onLoadFinish();
                            if (mAdapter != null) {
                                mAdapter.showEmpty();
                            }
                        }

                        @Override
                        public void onNext(List<T> list) {
                            mIsLoading = false;
                            mIsDateLoaded = true;
                            // The page number is still 1 before executePage increments it, so the
                            // result of a first-page request replaces the existing rows.
                            if (mLoadMorePresenter.getPage() == 1) {
                                mList.clear();
                            }
                            // Advances the page and turns off further paging when the list is null
                            // or shorter than the page size.
                            mLoadMorePresenter.executePage(list);
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            if (list != null) {
                                if (list.size() > 0) {
                                    int addNum = 0;
                                    // On the refresh path the whole list is replaced and the full
                                    // data set is renotified.
                                    if (mIsRefreshing) {
                                        mList.clear();
                                        mIsRefreshing = false;
                                        mList.addAll(list);
                                        addNum = list.size();
                                        mAdapter.notifyDataSetChanged();
                                        showRefreshing(false);
                                    } else {//加载更多
                                        if (mList.size() == 0) {
                                            showRefreshing(false);
                                        }
                                        // Recorded before appending so the insert notification
                                        // covers only the new rows; for example, 20 existing rows
                                        // plus 20 new ones notify an insert at position 20 with a
                                        // count of 20.
                                        int lastPosition = mList.size();
                                        if(isDataDistinct()) {
                                            for (T item : list) {
                                                if (!mList.contains(item)) {
                                                    addNum++;
                                                    mList.add(item);
                                                }
                                            }
                                        }
                                        else {
                                            addNum = list.size();
                                            mList.addAll(list);
                                        }

                                        if (addNum > 0) {
                                            mAdapter.notifyItemRangeInserted(lastPosition, addNum);
                                        }
                                    }

                                    // A non-empty page that added nothing, because every item was
                                    // a duplicate, stops paging so the same items are not
                                    // requested again.
                                    if (addNum == 0) {
                                        mLoadMorePresenter.setHasMorePage(false);
                                    }
                                }
                            }
                            if (mLoadMorePresenter.hasMorePage()) {
                                mAdapter.showLoadMore();
                            } else {
                                mAdapter.showLoadMoreFinished();
                            }
                            if (mList == null || mList.size() == 0) {
                                mAdapter.showEmpty();
                                // For ChatFileFragment, an empty first page also removes its
                                // sticky item decoration.
                                if(BaseLoadMoreFragment.this instanceof ChatFileFragment) {
                                    if(mLoadMorePresenter.getPage() == 2) {
                                        mRecyclerView.removeItemDecoration(((ChatFileFragment) BaseLoadMoreFragment.this).getStickyItemDecoration());
                                    }
                                }
                            } else {
                                mAdapter.hideEmpty();
                            }
                            onLoadFinish();
                        }
                    });
        }
    }

    public void onLoadFinish() {

    }

    @Override
    public void refresh() {
        // Resets the presenter to page 1 with paging on and hides the footer. The old rows stay
        // visible until the result arrives and replaces them.
        if (mLoadMorePresenter != null) {
            mLoadMorePresenter.initPage();
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            loadMoreData();
        }
    }

    public abstract BaseAdapterItem createItem(int type);

    public void showRefreshing(final boolean isRefreshing) {
        if (mRefreshLayout == null) {
            return;
        }
        // Posted to the view's queue and null-checked again when it runs, because unbinding can
        // clear mRefreshLayout before the runnable executes.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(isRefreshing);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on the first time the fragment becomes visible, as long as no data has arrived yet
        // and no request is running.
        if (isLazyLoad() && isVisibleToUser && !this.mIsDateLoaded && !mIsLoading) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; unbinding a second time would throw.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        // Font scale and locale are applied before super.onAttach receives the context.
        FontStyleUtils.initFontScale(context);
        Context newContext = LanguageUtil.setLocal(context);
        super.onAttach(newContext);
    }
}
