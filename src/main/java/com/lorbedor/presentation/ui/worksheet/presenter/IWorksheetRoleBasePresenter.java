package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract implemented by impl.role.WorksheetRoleBasePresenter.
 */
public interface IWorksheetRoleBasePresenter extends IPresenter {
    void getUserOwnRowCount(String entityId, Contact contact, SummaryRole summaryRole);

    void removeUser(String entityId, Contact contact, SummaryRole summaryRole);

    void addUsers(String entityId, SummaryRole member, List<Contact> selectedContactList);

    void changeToCharger(String entityId, Contact contact);

    void editUserRoleStatus(int event, String entityId, SummaryRole summaryRole, Contact contact);

    void setEntityName(String entityName);
}
