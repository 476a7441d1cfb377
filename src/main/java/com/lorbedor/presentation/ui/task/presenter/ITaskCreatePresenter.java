package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * What its screen asks of the presenter; TaskCreatePresenter implements it.
 */
public interface ITaskCreatePresenter extends IPresenter {
    void setTaskCreateOptions(String title, String content, ArrayList<Contact> attendMembers, String projectId, boolean fixedCompany, ProjectDetail folder, boolean fixedFolder, ProjectBoard stage, boolean fixedStage, String itemId);

    void initData();

    void createTask();

    void editChargeUser(Contact contact);

    void saveCompanyId();

    String getLastCompanyId();

    void convertCalendarToTask(ScheduleDetail calendar);

    void convertPostToTask(Post post);

    TaskCreateOptions getOptions();
}
