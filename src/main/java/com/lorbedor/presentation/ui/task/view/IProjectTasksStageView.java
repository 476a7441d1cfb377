package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectTaskStageViewActivity implements it.
 */
public interface IProjectTasksStageView extends IBaseView {
    void loadData(List<PresentationProjectBoard> boards);

    void loadOneBoardData(PresentationProjectBoard projectBoard, PresentationProjectBoard newProjectBoard);

    void onModifyBoardNameSuccess(int position, String name);

    void refreshData();

    void taskCreateSuccess(Task task);

    void onModifyBoardFailed(int oldPageIndex, int newPageIndex);

    void onEditTaskStageFailed();

    void onEditTaskStageSuccess();

    void updateStageConfig(ProjectDetail projectConfig);

    void setStageOwnerSuccess(String stageId, String accountId);
}
