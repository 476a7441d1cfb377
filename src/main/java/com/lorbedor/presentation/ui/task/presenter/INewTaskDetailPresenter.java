package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;

/**
 * What its screen asks of the presenter beyond ITaskDetailPresenter; NewTaskDetailPresenter implements it.
 */
public interface INewTaskDetailPresenter extends ITaskDetailPresenter {
    void getCustomControls();

    void updateControlValue(String mTaskId, TaskCustomControl control, String value);

    void updateCityControlValue(String mTaskId, TaskCustomControl control, String cityName, String cityValue);
}
