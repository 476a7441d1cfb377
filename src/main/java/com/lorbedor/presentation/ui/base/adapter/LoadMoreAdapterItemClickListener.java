package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Events of a {@link BaseLoadMoreRecyclerViewAdapter}: item taps, the foot view tap and the
 * request for the next page. Each does nothing unless overridden.
 */
public interface LoadMoreAdapterItemClickListener {
    default void itemClickListener(RecyclerView.ViewHolder holder, int position) {
    }

    default void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
    }

    default void footViewClick() {
    }

    default void loadMore() {
    }
}
