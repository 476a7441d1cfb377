package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import java.util.List;

/**
 * What its screen asks of the presenter; ProjectHomePresenter implements it.
 */
public interface IProjectHomePresenter extends IPresenter {
    void getTopProjectWithCompany();

    void getProjectOfCompany(CompanyProjectData companyProjectData);

    void getCompanyProjects(List<CompanyProjectData> allCompanyProjectData);
}
