package com.lorbedor.app.views.draggedlinearlayout;

/**
 * Told when a row of a MDA_DraggedLinearLayout was dragged from one position to another.
 */
public interface MDA_DraggedLinearLayoutListener {

    void onItemMoved(int initialPosition, int currentPosition);
}
