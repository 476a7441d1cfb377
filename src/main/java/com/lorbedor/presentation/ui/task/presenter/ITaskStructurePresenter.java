package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskStructurePresenter implements it.
 */
public interface ITaskStructurePresenter extends IPresenter {
    void getTaskDetail(Task task, boolean isFirst);

    void addSubTask(String name, Task addToTask);

    void deleteTask(Task pTask);
}
