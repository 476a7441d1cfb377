package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * Told which of a company's extra project collections was tapped: its hidden projects, its
 * archived projects or its tasks that belong to no project.
 */
public interface OnProjectMoreClickListener {
    void onHideProjectClick(Company company);

    void onArchiveProjectClick(Company company);

    void onUnAttachProjectClick(Company company);
}
