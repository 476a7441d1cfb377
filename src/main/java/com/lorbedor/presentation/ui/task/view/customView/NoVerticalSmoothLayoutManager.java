package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager that never scrolls vertically itself, so a short list shown inside a
 * scrolling card moves smoothly with the card.
 */
public class NoVerticalSmoothLayoutManager extends LinearLayoutManager {

    public NoVerticalSmoothLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
