package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

/**
 * View contract implemented by WorkSheetAdminsActivity.
 */
public interface IWorkSheetAdminsView extends IWorksheetRoleView {

    void renderMembers(SummaryRole role, WorkSheetMember member);
}
