package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What TaskPresenter asks of the task screen that implements it; TaskListFragment also hands it
 * the list's current filter.
 */
public interface ITaskView extends IBaseView {
    void loadCompanies(List<Company> companies);

    void intoEmptyActivity();

    void setProjectId(String projectId);

    void isSubordniteEmpty(List<SubordniteTaskSetting> settings);

    void setTaskFilter(TaskFilter taskFilter);
}
