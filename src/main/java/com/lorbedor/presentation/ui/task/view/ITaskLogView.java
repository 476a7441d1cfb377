package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; TaskLogFragment implements it.
 */
public interface ITaskLogView extends IBaseLoadMoreView {
    void refresh();
}
