package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; CreateTemplateProjectPresenter implements it.
 */
public interface ICreateTemplateProjectPresenter extends IPresenter {
    void initCompanyData(String appId, String projectId);

    String getLastCompanyId();

    void saveCompanyId(String companyId);

    void updateProjectVisibility(int v, String ids);

    void createProject(String title, String description, String companyId, String appId, String templateId);

    int getVisibility();

    void setVisibility(int visibility);
}
