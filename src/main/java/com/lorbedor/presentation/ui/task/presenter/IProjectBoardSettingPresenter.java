package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectBoardSettingPresenter implements it.
 */
public interface IProjectBoardSettingPresenter extends IPresenter {
    void getProjectBoardsById(String projectId, String ownerId);

    void addProjectBoard(String projectId, String stageName, int sort, String ownerId);

    void deleteProjectBoard(String projectId, String stageId, int position, String ownerId);

    void modifyProjectBoardName(int position, String projectId, String stageId, String stageName, String ownerId);

    void modifyProjectBoard(int oldIndex, int newIndex, String projectId, String stageId, String stageName, String sort, String ownerId);
}
