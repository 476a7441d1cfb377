package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by WorkSheetAdminsActivity, WorkSheetMembersActivity, WorkSheetNoticeMembersActivity.
 */
public interface IWorksheetRoleView extends IBaseView {

    void removeSuccess(Contact contact);

    void showAddSuccess(List<Contact> users);

    void changeToChargerSuccess(Contact contact);

    void changeToAdminSuccess(Contact contact);

    void changeToNormalSuccess(Contact contact);

    void changeToNoticeSuccess(Contact contact);
}
