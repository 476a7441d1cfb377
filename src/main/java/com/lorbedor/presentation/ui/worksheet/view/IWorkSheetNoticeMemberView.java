package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetNoticeMembersActivity.
 */
public interface IWorkSheetNoticeMemberView extends IWorksheetRoleView {

    void renderMembers(WorkSheetMember worksheetMember);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissionIds);
}
