package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * What its screen asks of the presenter; SubordinateTaskPresenter implements it.
 */
public interface ISubordinatePresenter extends IPresenter {
    void getSubordinateTaskGantt(String projectId, ArrayList<SubordniteTaskSetting> settings, String start, String end);

    void getCompanies();

    void setUserHidden(String projectId, FolderGanttCharge charge);

    void refreshCompanySetting(String projectId);
}
