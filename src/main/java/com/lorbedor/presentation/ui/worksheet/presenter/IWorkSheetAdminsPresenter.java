package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

/**
 * Presenter contract implemented by impl.role.WorkSheetAdminsPresenter.
 * The member-management calls come from IWorksheetRoleBasePresenter.
 */
public interface IWorkSheetAdminsPresenter extends IWorksheetRoleBasePresenter {
    void getUserIds(String entityId, SummaryRole summaryRole);
}
