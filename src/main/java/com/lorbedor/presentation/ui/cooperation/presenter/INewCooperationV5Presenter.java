package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewCooperationV5Presenter extends IPresenter {
    void showAddTaskDialog();
    void toogleTaskStatus(Task task, int status, int position);
    void createTask(Company company, String taskName);
    void refreshKnowledgeList();
    void refreshPostList();
    void refreshTaskList();
    void refreshScheduleList();
    void getAppSetting();
    boolean isCompanyLoaded();
}
