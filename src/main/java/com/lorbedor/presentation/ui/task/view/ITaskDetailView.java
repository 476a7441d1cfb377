package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What TaskDetailPresenter asks of the task detail screen that implements it.
 */
public interface ITaskDetailView extends IBaseView {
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
}
