package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; StarTaskListPresenter implements it.
 */
public interface IStarTaskListPresenter extends IPresenter {
    void search(String key);

    void toggleTaskStatus(TaskVM task);

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter filter);
}
