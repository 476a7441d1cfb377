package com.lorbedor.presentation.ui.task.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for a RecyclerView inside a scrolling parent: it measures every row, so
 * the list takes its full height, and leaves vertical scrolling to the parent.
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
