package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; CreateTemplateProjectActivity and CreateEmptyTemplateProjectActivity implements it.
 */
public interface ICreateTemplateProjectView extends IBaseView {
    void onProjectVisibilityUpdated(int visibility, String groups);

    void renderCompany(Company company);

    void chooseCompany();

    void onSuccessCreate(CreateProjectResponse createProjectResponse);

    void showFolderCountErrorDialog();
}
