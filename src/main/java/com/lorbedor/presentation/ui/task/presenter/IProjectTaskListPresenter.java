package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectTaskListPresenter implements it.
 */
public interface IProjectTaskListPresenter extends IPresenter {
    void getSubTasks(Task task, int position);

    void getTasks();

    void onEventProjectFilter(TaskFilter filter);

    void applyToFolderMember();

    TaskFilter getTaskFilter();

    void init(String folderId, String companyId);
}
