package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; NewTaskFilePresenter implements it.
 */
public interface INewTaskFilePresenter extends IPresenter {
    void getUserRootExist(String rootId);

    void setTaskId(String taskId);
}
