package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorksheetMemberPermissionPresenter.
 */
public interface IWorksheetMemberPermissionPresenter extends IPresenter {
    void getMemberPermission(String projectId);

    void editRolePermission(String projectId, SummaryRole summaryRole);
}
