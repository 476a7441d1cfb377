package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ModifyStagePresenter implements it.
 */
public interface IModifyStagePresenter extends IPresenter {
    void mProjectModifyStage(Task task, int position);
}
