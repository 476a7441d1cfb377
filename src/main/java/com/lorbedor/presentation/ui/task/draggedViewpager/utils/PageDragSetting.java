package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Per-page drag rules of the dragged view pager.
 */
public interface PageDragSetting {
    /**
     * Whether the page itself may be picked up and moved.
     */
    boolean canBeDragged(int page);

    /**
     * Whether the page may change: be pushed aside by a moved page, and give or take items.
     */
    boolean canBeSwiped(int page);
}
