package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectDetailInfoPresenter implements it.
 */
public interface IProjectDetailInfoPresenter extends IPresenter {
    void getProjectDetailById(String projectId);

    void updateProjectDetail(String projectId, String newFolderName, String chargerId, String description, String ownerId);

    void updateProjectCharger(Contact newCharger, String projectId, String ownerId);

    void updateProjectDescription(ProjectDetail projectDetail, String desc);
}
