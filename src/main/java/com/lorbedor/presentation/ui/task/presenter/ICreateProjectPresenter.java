package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; CreateProjectPresenter implements it.
 */
public interface ICreateProjectPresenter extends IPresenter {
    void saveCompanyId(String companyId);

    String getLastCompanyId();

    void initCompanyData(String defaultCompanyId);

    void createProject(String title, String description, String companyId);

    void updateProjectVisibility(int v, String ids);

    List<Company> getLocalCompanies();

    int getVisibility();

    void setCompanies(List<Company> companies);

    void setVisibility(int visibility);
}
