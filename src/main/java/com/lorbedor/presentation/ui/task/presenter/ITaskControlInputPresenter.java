package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskControlInputPresenter implements it.
 */
public interface ITaskControlInputPresenter extends IPresenter {
    void updateInputControlValue(String taskId, TaskCustomControl taskCustomControl, String value);
}
