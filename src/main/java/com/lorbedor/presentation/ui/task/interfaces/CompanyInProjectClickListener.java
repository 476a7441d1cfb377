package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

/**
 * Told when a company row in the project home list is opened or closed.
 */
public interface CompanyInProjectClickListener {
    void onExpanded(CompanyProjectData companyProjectData);

    void onCollapsed(CompanyProjectData companyProjectData);
}
