package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectLogsFragment implements it.
 */
public interface IProjectLogsFragmentView extends IBaseView {
    void loadData();

    void addProjectLogs(List<ProjectLog> data);

    void refreshData();
}
