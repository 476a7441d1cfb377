package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectTaskListActivity implements it.
 */
public interface IProjectTaskListView extends IBaseView {
    void addSubTasks(Task parent, List<Task> data, int position);

    void finishParentActivity();

    void loadData(ProjectDetail projectDetail);

    void showNoPermission();

    void showTaskNotExist(Throwable throwable);
}
