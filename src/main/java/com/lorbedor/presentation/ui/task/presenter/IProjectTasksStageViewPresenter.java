package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

/**
 * What its screen asks of the presenter; ProjectTasksStageViewPresenter implements it.
 */
public interface IProjectTasksStageViewPresenter extends IPresenter {
    void onEventProjectFilter(TaskFilter filter);

    void deleteProjectBoard(String folderId, String projectId, int position, String boardId);

    void addProjectBoard(String folderId, String projectId, int sortIndex, String stageName);

    void modifyProjectBoardName(int position, String folderId, String projectId, String stageName, String stageId);

    void createTask(PresentationProjectBoard projectBoard, TaskCreateOptions options, int position);

    void modifyProjectBoard(int oldIndex, int index, String folderId, String projectId, String stageName, String sortIndex, String stageId);

    void updateTaskStage(String taskId, String stageId, String projectId, String oldStageId);

    void getAllTasksOfProject(String projectId, String companyId);

    void loadMoreByBoard(PresentationProjectBoard presentationProjectBoard);

    void setStageOwner(String projectId, String stageID, String ownerId);

    void getProjectDetailById(String folderId);

    ProjectDetail getProjectDetail();

    TaskFilter getTaskFilter();
}
