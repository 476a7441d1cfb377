package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectFolderSettingPresenter implements it.
 */
public interface IProjectFolderSettingPresenter extends IPresenter {
    void getProjectOfCompany(String companyId);

    void createProjectFolder(String parentProjectId, int type, String name, String companyId);

    void moveProjectToFolder(String projectId, String belongId, String companyId);
}
