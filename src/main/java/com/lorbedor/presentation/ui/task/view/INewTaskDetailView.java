package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskCustomControl;

import java.util.List;

/**
 * What NewTaskDetailPresenter asks of the task detail screen that implements it, beyond ITaskDetailView.
 */
public interface INewTaskDetailView extends ITaskDetailView {
    void renderControls(List<TaskCustomControl> taskCustomControls);

    void updateDateValue(String newValue);

    void updateCityValue(String value);
}
