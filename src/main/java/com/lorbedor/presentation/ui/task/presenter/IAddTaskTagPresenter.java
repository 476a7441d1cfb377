package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; AddTaskTagPresenter implements it.
 */
public interface IAddTaskTagPresenter extends IPresenter {
    void getAllTags();

    void saveTaskTags(String taskId, List<TaskTagVM> list);
}
