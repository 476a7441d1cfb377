package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectTaskListSearchPresenter implements it.
 */
public interface IProjectTaskListSearchPresenter extends IPresenter {
    void onEventProjectFilter(TaskFilter taskFilter);

    TaskFilter getPresenter();

    void getTasks(boolean isLoadMore, String keyWords);

    void init(String projectId, String companyId);
}
