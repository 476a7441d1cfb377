package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectWorkSheetRowOwnerPresenter.
 */
public interface ISelectWorkSheetRowOwnerPresenter extends IPresenter {
    void changeOwner(String selectedRowIds, String appId, Contact contact, String projectId, String workSheetId);

    void getWorkSheetInfo(String workSheetId, String appId);

    void changeAllOwner(String workSheetId, Contact ownAccount, Contact newOwner);
}
