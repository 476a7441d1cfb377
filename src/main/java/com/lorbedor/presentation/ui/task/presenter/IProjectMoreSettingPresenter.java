package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectMoreSettingPresenter implements it.
 */
public interface IProjectMoreSettingPresenter extends IPresenter {
    void deleteProject(ProjectDetail projectDetail, boolean deleteTask);

    void makeProjectToTop(String folderId, boolean isTop, String companyId);

    void makeProjectArchived(String folderId, boolean archived, String companyId);

    void makeProjectHidden(String folderId, boolean hide, String companyId);

    void updateProjectVisibility(String folderId, String accountIds, int visibility, String companyId);

    void quitProject(String folderId, String accountId, boolean isHideFolder, String companyId);

    void getProjectDetailById(String folderId);

    void saveAsMyTemplate(String folderId);

    void getAllCompanies();

    void copyFolder(String folderId, String targetCompanyId, String newFolderName, boolean userMap, boolean userTag, boolean userRole, String accountIds, boolean copyDepartments, boolean resolveSensitiveDatas, boolean copyExists, boolean copyShare, boolean copyTemplate);
}
