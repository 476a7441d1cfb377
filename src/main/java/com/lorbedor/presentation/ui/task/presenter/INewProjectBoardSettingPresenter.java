package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; NewProjectBoardSettingPresenter implements it.
 */
public interface INewProjectBoardSettingPresenter extends IPresenter {
    void addProjectBoard(String projectId, String stageName, int sort, String appId);

    void deleteProjectBoard(String projectId, String stageId, int position, String boardId);

    void getProjectBoardsById(String projectId, String appId);

    void modifyProjectBoard(int oldIndex, int newIndex, String projectId, String stageId, String stageName, String sortValue, String appId);

    void modifyProjectBoardName(int position, String projectId, String stageId, String stageName, String appId);
}
