package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; ProjectLogsFragmentPresenter implements it.
 */
public interface IProjectLogsFragmentPresenter extends IPresenter {
    List<ProjectLog> getLogs();

    boolean getHasMore();

    void initPage();

    void getLogData(String projectId, String ownerId);
}
