package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; TaskParentListActivity implements it.
 */
public interface ITaskParentListView extends IBaseLoadMoreView {
    void refresh();
}
