package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface INewCooperationV5View extends IBaseView {
    void renderScheduleError();
    void renderScheduleData(List<ScheduleDateList> scheduleList);
    void renderTaskError();
    void renderTaskData(List<Task> taskList);
    void toogleTaskStatusSucced(int position, int status);
    void showAddTaskDialog(Company curCompany, List<Company> companies);
    void refreshTaskData();
    void renderPostError();
    void renderPostData(CooperationModelCardData cardData);
    void renderKnowledgeError();
    void renderKnowledgeData(List<Node> result);
    void renderAppSetting(AppSetting appSetting);
}
