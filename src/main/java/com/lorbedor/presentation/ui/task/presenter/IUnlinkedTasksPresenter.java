package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; UnlinkedTasksPresenter implements it.
 */
public interface IUnlinkedTasksPresenter extends IPresenter {
    void getUnlinkedTask(TaskFilter filter, String keyword);

    boolean getHasMore();

    List<Task> getTasks();

    void initPage();
}
