package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskGanttChartPresenter implements it.
 */
public interface ITaskGanttChartPresenter extends IPresenter {
    void getFolderTaskGantt(String projectId);

    void getProjectDetailById(String projectId);
}
