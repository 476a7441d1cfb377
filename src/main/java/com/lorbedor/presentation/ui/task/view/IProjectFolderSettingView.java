package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * What the presenter asks of its screen; ProjectFolderSettingActivity implements it.
 */
public interface IProjectFolderSettingView extends IBaseView {
    void loadData(ArrayList<ProjectFolder> folders);

    void onCreateFolderSuccess(CreateProjectFolderResponse response);

    void moveSuccess(String folderId);
}
