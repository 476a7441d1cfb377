package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Tap on the item at a position of a member layout.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
