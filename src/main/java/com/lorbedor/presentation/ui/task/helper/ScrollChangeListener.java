package com.lorbedor.presentation.ui.task.helper;

import android.view.View;

/**
 * Told each time a scrolling layout moves; the last argument says whether the layout had finished
 * laying out its content when the move happened.
 */
public interface ScrollChangeListener {
    void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean isLayoutCompleted);
}
