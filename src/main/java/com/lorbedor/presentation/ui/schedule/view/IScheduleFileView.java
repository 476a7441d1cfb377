package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * The schedule file view, as its presenter sees it.
 */
public interface IScheduleFileView extends IBaseLoadMoreView {
    void getUserRootExist(Boolean isSuccess, Node node);
}
