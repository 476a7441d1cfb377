package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

/**
 * Presenter contract implemented by impl.role.WorkSheetMembersPresenter.
 * The member-management calls come from IWorksheetRoleBasePresenter.
 */
public interface IWorkSheetMembersPresenter extends IWorksheetRoleBasePresenter {
    void getPageUserDetailNormal(String entityId, SummaryRole summaryRole, int page);

    void getPermission(String entityId);

    void agreeMemberToNormal(String entityId, SummaryRole summaryRole, Contact contact);

    void agreeMemberToAdmin(String entityId, SummaryRole summaryRole, Contact contact);

    void refuseJoinWorksheet(String entityId, Contact contact);

    void exitWorksheet(String entityId, Contact contact, SummaryRole summaryRole);
}
