package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * What the presenter asks of its screen; ProjectOfCompanyFragment implements it.
 */
public interface IProjectOfCompanyView extends IBaseView {
    void refreshPage();

    void loadData(ArrayList<ProjectFolder> folders, ArrayList<Project> projects);
}
