package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskParentListPresenter implements it.
 */
public interface ITaskParentListPresenter extends IPresenter {
    void search(String keyword);

    void setTask(Task task);
}
