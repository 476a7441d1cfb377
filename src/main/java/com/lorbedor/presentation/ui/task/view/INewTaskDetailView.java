package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What NewTaskDetailPresenter asks of the task detail screen that implements it.
 */
public interface INewTaskDetailView extends IBaseView {
    void showNoPermissionView();

    void renderTaskDetail(Task task);

    void renderLinkFolder(Task task);

    void renderLinkParentTask(Task task);

    void showCompleteMsg(int stringId);

    void renderTitle(Task task);

    void renderDescription(Task task);

    void renderChargeUser(Task task);

    void renderMembers(Task task);

    void renderStatus(Task task);

    void renderStar(Task task);

    void renderNotify(Task task);

    void renderLock(Task task);

    void renderDeadline(Task task);

    void renderSubTasks(Task task);

    void renderControls(List<TaskCustomControl> taskCustomControls);

    void updateDateValue(String newValue);

    void updateCityValue(String value);
}
