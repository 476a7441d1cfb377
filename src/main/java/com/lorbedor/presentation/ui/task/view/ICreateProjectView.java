package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; CreateProjectActivity implements it.
 */
public interface ICreateProjectView extends IBaseView {
    void showMoreThan100word();

    void chooseCompany();

    void onChangedCompany();

    void onSuccessCreate(CreateProjectResponse response);

    void onCreateProjectFailed();

    void onProjectVisibilityUpdated(int visibility, String groups);

    void renderCompany(Company company);

    void showFolderCountErrorDialog();
}
