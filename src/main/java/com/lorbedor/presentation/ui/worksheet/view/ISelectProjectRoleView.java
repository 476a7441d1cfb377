/*
 * Declares the view for picking a project role. It shows the chosen company, pages of roles, an
 * organizes list tied to a position, and role search results.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.List;

public interface ISelectProjectRoleView extends IBaseLoadMoreView {

    void renderCompanyName(Company company);

    void renderData(List<ProjectRole> list, boolean isLoadMore);

    void renderOrganizes(List<ProjectRole> list, int position);

    /**
     * Search results come as ProjectRoleVM view models, while renderData takes ProjectRole objects
     * directly.
     */
    void renderSearchProjectRole(List<ProjectRoleVM> list, boolean isLoadMore);

}
