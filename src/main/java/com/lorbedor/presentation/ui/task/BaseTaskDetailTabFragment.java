package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;

/**
 * A paged list shown as a tab under a detail screen's sticky header (comments, files, logs). The
 * detail screen's pull-to-refresh reloads the tab through refresh(), so the tab's own is off, and
 * its list carries the id the sticky layout looks up for the inner scrolling view.
 */
public abstract class BaseTaskDetailTabFragment<T extends IListItem> extends BaseLoadMoreFragment<T> {

    @Override
    protected void setView() {
        super.setView();
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
    }
}
