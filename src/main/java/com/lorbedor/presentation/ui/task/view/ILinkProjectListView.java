package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; LinkProjectListActivity implements it.
 */
public interface ILinkProjectListView extends IBaseLoadMoreView {
    void refresh();
}
