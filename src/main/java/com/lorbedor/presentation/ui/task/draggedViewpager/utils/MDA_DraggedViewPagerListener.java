package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Told about a drag in the dragged view pager. One drag may swap pages or move an item several
 * times before it ends; every step is reported with the indexes before and after it.
 */
public interface MDA_DraggedViewPagerListener {
    void onDragStarted();

    void onDragEnded();

    void onPageSwapped(int oldPageIndex, int newPageIndex);

    void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex);
}
