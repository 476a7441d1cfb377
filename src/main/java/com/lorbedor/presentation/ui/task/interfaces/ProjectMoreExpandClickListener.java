package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

/**
 * Told when the "more" row under a company's projects is tapped.
 */
public interface ProjectMoreExpandClickListener {
    void onMoreExpandClick(CompanyProjectData companyProjectData);
}
