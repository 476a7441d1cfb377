/*
 * Pairs the per-company project data list with a list of top projects. Both lists are stored as
 * given, without copying.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.net.task.Project;

import java.util.List;

public class ProjectHomeCollection {
    public List<CompanyProjectData> mCompanyProjectDataList;
    public List<Project> mTopProjectList;

    public ProjectHomeCollection(List<CompanyProjectData> companyProjectDataList, List<Project> top) {
        this.mCompanyProjectDataList = companyProjectDataList;
        this.mTopProjectList = top;
    }
}
