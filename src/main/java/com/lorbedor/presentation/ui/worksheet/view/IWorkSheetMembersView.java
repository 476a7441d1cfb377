package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetMembersActivity.
 */
public interface IWorkSheetMembersView extends IWorksheetRoleView {

    void renderAllApprovalMembers(ArrayList<Contact> contactList);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissionList);

    void agreeMemberSuceess(Contact contact);

    void agreeMemberAdminSuceess(Contact contact);

    void refuseJoinWorksheetResult(boolean isRefuse, Contact contact);

    void exitWorksheetSuccess();
}
