package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskFilePresenter implements it.
 */
public interface ITaskFilePresenter extends IPresenter {
    void setTaskId(String taskId);
}
