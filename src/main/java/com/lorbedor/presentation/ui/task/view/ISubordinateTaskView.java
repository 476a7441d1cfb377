package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; SubordinateTaskActivity implements it.
 */
public interface ISubordinateTaskView extends IBaseView {
    void setCompanies(List<Company> companies);

    void renderData(SubordinateTaskGanttData subordinateTaskGanttData);

    void userHiddenResult(Boolean isSuccess, FolderGanttCharge charge);

    void updateSettings(List<SubordniteTaskSetting> settings);
}
