package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectConfigPresenter implements it.
 */
public interface IProjectConfigPresenter extends IPresenter {
    void updateStageConfig(String projectId, int stageConfig);
}
