/*
 * Shows one inflated row per item of a controller's list, stacked vertically, and sets up each row
 * for dragging and clicking. setController links the controller back to this layout and triggers a
 * rebuild. The controller's mutators then call notifyDataSetChanged, which discards every child,
 * inflates and binds fresh rows, and runs initEvent to apply the drag flag and per-row click
 * listeners.
 */
package com.lorbedor.app.views.draggedlinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class MDA_DraggedLinearLayout extends LinearLayout {
    private MDA_DraggedLinearLayoutController controller;
    /**
     * Defaults to true; setIsDragEnabled reapplies it to the current rows at once instead of
     * waiting for a rebuild.
     */
    private boolean isDragEnabled = true;
    private MDA_DraggedLinearLayoutListener draggedLinearLayoutListener;
    private OnDragItemClickListener onDragItemClickListener;

    public MDA_DraggedLinearLayout(Context context) {
        this(context, null);
    }

    public MDA_DraggedLinearLayout(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public MDA_DraggedLinearLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);
        init();
    }

    public void setController(MDA_DraggedLinearLayoutController draggedLinearLayoutController) {
        this.controller = draggedLinearLayoutController;
        draggedLinearLayoutController.setDraggedLinearLayout(this);
        notifyDataSetChanged();
    }

    public void setIsDragEnabled(boolean isDragEnabled) {
        this.isDragEnabled = isDragEnabled;
        initEvent();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds from scratch with newly inflated rows, so a controller must be set first because
     * its data and layout resource are read here.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (controller.getData() != null) {
            for (int i = 0; i < controller.getData().size(); i++) {
                // attachToRoot is false, so the row gets this layout's params but is added only by
                // the addView below, and it is already attached when bindData runs for index i.
                View itemView = LayoutInflater.from(getContext()).inflate(controller.getLayoutRes(), this, false);
                DragUtils.setupDragEvent(itemView, draggedLinearLayoutListener);
                addView(itemView);
                controller.bindData(itemView, i);
            }
        }

        initEvent();
    }

    /**
     * The drag listener field is read here, so a listener set later takes effect only at the next
     * initEvent or rebuild. The click listener field is read at click time, so it applies at once.
     * Each row's position is captured as its current child index, so rows must be rebuilt after a
     * reorder for clicks to report the right index.
     */
    public void initEvent() {
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (isDragEnabled) {
                DragUtils.setupDragEvent(itemView, draggedLinearLayoutListener);
            } else {
                DragUtils.removeDragEvent(itemView);
            }
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDragItemClickListener != null) {
                        onDragItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public void setDraggedLinearLayoutListener(MDA_DraggedLinearLayoutListener draggedLinearLayoutListener) {
        this.draggedLinearLayoutListener = draggedLinearLayoutListener;
    }

    public void setOnDragItemClickListener(OnDragItemClickListener onDragItemClickListener) {
        this.onDragItemClickListener = onDragItemClickListener;
    }
}
