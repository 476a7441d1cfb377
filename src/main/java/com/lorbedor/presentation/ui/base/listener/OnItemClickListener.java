package com.lorbedor.presentation.ui.base.listener;

/**
 * Tap on an adapter's item: the item and its adapter position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
