package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

/**
 * What the presenter asks of its screen; StarTaskListActivity implements it.
 */
public interface IStarTaskListView extends IBaseLoadMoreView {
    void showCompleteMsg(int msg);

    void showCompleteMsg(String msg);

    void showErrorMsg(Throwable e, int defMsg);

    void refreshTask(TaskVM taskVM);

    void removeTask(TaskVM taskVM);

    void onEventTaskModified(EventTaskModified eventTaskModified);

    void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted);

    void showQueryingError(String msg, boolean isNetwork, int errRsd);

    void refresh();
}
