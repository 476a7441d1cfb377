package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectBoardSettingActivity and NewProjectBoardSettingActivity implements it.
 */
public interface IProjectBoardSettingView extends IBaseView {
    void setData(List<ProjectBoard> list);

    void onModifyError(int initialPosition, int currentPosition);

    void onDestroyStageSuccess(int position);

    void onAddStageSuccess(String stageName, int position, String stageId);

    void onModifyStage(int initialPosition, int currentPosition);

    void onModifyStageName(int position, String newStageName);
}
