package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a list scrolled down shows its last items, once per page: loading
 * stays set until the caller clears it with {@link #setLoading(boolean)} when the page arrived.
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {
    /** How many items before the end the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 1;

    private final RecyclerView mRecyclerView;

    private boolean mLoading = false;

    private boolean mCanLoading = true;

    private int mCurrentPage = 1;

    public LoadMoreOnScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || mLoading || !mCanLoading) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = findLastVisibleItemPosition(layoutManager);
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            mLoading = true;
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /**
     * False when the list has no more pages: scrolling then asks for none.
     */
    public void setCanLoading(boolean canLoading) {
        mCanLoading = canLoading;
    }

    public abstract void onLoadMore(int currentPage);
}
