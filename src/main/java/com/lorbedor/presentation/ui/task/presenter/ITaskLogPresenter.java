package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskLogPresenter implements it.
 */
public interface ITaskLogPresenter extends IPresenter {
    void setTaskId(String taskId);
}
