package com.lorbedor.app.views.draggedlinearlayout;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drag and drop of the rows of a MDA_DraggedLinearLayout: a long press lifts a row, and dropping
 * it on another row reports both rows' positions to the listener.
 */
public class DragUtils {

    public static void setupDragEvent(final View itemView, final MDA_DraggedLinearLayoutListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                view.startDrag(null, new View.DragShadowBuilder(view), view, 0);
                return true;
            }
        });
        itemView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View target, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    View dragged = (View) event.getLocalState();
                    ViewGroup parent = (ViewGroup) target.getParent();
                    if (dragged != null && parent != null && dragged.getParent() == parent) {
                        int from = parent.indexOfChild(dragged);
                        int to = parent.indexOfChild(target);
                        if (from != to && listener != null) {
                            listener.onItemMoved(from, to);
                        }
                    }
                }
                return true;
            }
        });
    }

    public static void removeDragEvent(View itemView) {
        itemView.setOnLongClickListener(null);
        itemView.setOnDragListener(null);
    }
}
