package com.evvazo.multiitem.listener;

/**
 * 加载更多回调
 */
public interface OnLoadMoreListener {

    /**
     * 需要加载下一页时回调
     */
    void onLoadMore();
}
