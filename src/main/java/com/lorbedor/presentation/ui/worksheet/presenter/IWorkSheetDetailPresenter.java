package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetDetailPresenter.
 */
public interface IWorkSheetDetailPresenter extends IPresenter {
    void getWorkSheetDetail(String worksheetId);

    void editBtnName(String workSheetId, String btnName);

    void updateEntityName(String worksheetId, String entityName, String entityId);

    void editDesc(String workSheetId, String msg);

    boolean canChangeCharger();

    void editCharger(Contact contact);

    void getEntitySummaryRole(String entityId);

    void getUserIds(String entityId, SummaryRole role);

    void updateWorkSheetName(String workSheetId, String name);
}
