package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Told when the dragged view pager settles on a page.
 */
public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
