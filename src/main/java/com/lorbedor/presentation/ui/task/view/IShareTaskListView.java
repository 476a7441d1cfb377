package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;

/**
 * What the presenter asks of its screen; ShareTaskListActivity implements it.
 */
public interface IShareTaskListView extends IBaseLoadMoreView {
    void onEventFileDispatch(EventFileDispatch eventFileDispatch);

    void onEventTaskCreated(EventTaskCreated e);

    void selectTask(Task task);

    void appendPostToTaskSuccess(String postId);

    void refresh();
}
