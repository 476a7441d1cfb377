package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectMainFragment implements it.
 */
public interface IProjectMainView extends IBaseView {
    void refreshPage(List<Company> companyList, List<Project> projectList);

    void loadData(List<Company> companyList, List<Project> projectList);
}
