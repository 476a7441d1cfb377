package com.evvazo.multiitem.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.evvazo.multiitem.listener.OnLoadMoreListener;

/**
 * 列表底部的加载更多: 显示到底部时 (或点击底部时) 请求下一页, 并按加载状态更新底部视图
 */
public abstract class LoadMoreManager extends BaseViewHolderManager<Object> {

    private static final int STATE_INIT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETED = 2;
    private static final int STATE_FAILED = 3;

    protected OnLoadMoreListener onLoadMoreListener;

    protected boolean isAutoLoadMore;

    protected View loadMoreView;

    /**
     * 已经加载全部, 不再请求
     */
    protected boolean isLoadFinish;

    private int mState = STATE_INIT;

    protected final View.OnClickListener loadMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoadMore();
        }
    };

    public LoadMoreManager(OnLoadMoreListener onLoadMoreListener) {
        this(onLoadMoreListener, true);
    }

    public LoadMoreManager(OnLoadMoreListener onLoadMoreListener, boolean isAutoLoadMore) {
        this.onLoadMoreListener = onLoadMoreListener;
        this.isAutoLoadMore = isAutoLoadMore;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        BaseViewHolder holder = super.onCreateViewHolder(parent);
        loadMoreView = holder.itemView;
        updateView();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Object data) {
        if (isAutoLoadMore && mState != STATE_FAILED) {
            onLoadMore();
        }
    }

    /**
     * 请求下一页; 正在加载或已加载全部时不请求
     */
    protected void onLoadMore() {
        if (isLoadFinish || mState == STATE_LOADING) {
            return;
        }
        mState = STATE_LOADING;
        updateView();
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 一页加载完成
     *
     * @param isLoadAll 是否已经加载全部
     */
    public void loadCompleted(boolean isLoadAll) {
        isLoadFinish = isLoadAll;
        mState = STATE_COMPLETED;
        updateView();
    }

    /**
     * 加载失败, 点击底部重试
     */
    public void loadFailed() {
        mState = STATE_FAILED;
        updateView();
    }

    private void updateView() {
        if (loadMoreView == null) {
            return;
        }
        switch (mState) {
            case STATE_LOADING:
                loadMoreView.setOnClickListener(null);
                updateLoadingMoreView();
                break;
            case STATE_COMPLETED:
                loadMoreView.setOnClickListener(isLoadFinish ? null : loadMoreClickListener);
                updateLoadCompletedView(isLoadFinish);
                break;
            case STATE_FAILED:
                loadMoreView.setOnClickListener(loadMoreClickListener);
                updateLoadFailedView();
                break;
            default:
                loadMoreView.setOnClickListener(loadMoreClickListener);
                updateLoadInitView();
                break;
        }
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    protected abstract void updateLoadInitView();

    protected abstract void updateLoadingMoreView();

    protected abstract void updateLoadCompletedView(boolean isLoadAll);

    protected abstract void updateLoadFailedView();
}
