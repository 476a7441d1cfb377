/*
 * Mutable holder of one company's project folders, projects and view state. The lists start empty
 * and the expansion and loading flags start false.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;

public class CompanyProjectData {
    public Company mCompany;
    public ArrayList<ProjectFolder> mProjectFolderList = new ArrayList<>();
    public ArrayList<Project> mProjectList = new ArrayList<>();
    public boolean isExpanded = false;
    public boolean isExpandedMore = false;
    public boolean isLoading = false;
    public boolean isLoadedData = false;

    public CompanyProjectData(Company company) {
        this.mCompany = company;
    }

    public String getCompanyId() {
        // mCompany must be non-null, because the constructor does not check it.
        return mCompany.companyId;
    }

    public Company getCompany() {
        return mCompany;
    }
}
