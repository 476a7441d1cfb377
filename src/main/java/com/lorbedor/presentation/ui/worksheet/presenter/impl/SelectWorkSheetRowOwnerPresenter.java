/*
 * Changes the owner of worksheet rows and loads the worksheet detail for that screen. changeOwner
 * reassigns the selected rows to one contact. changeAllOwner sends the current and new owner ids
 * for the whole worksheet. getWorkSheetInfo fetches the detail. Each call is composed with
 * RxUtil.commonWithDialog and bindToDestroyEvent, and calls back to the view only from onNext.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SelectWorkSheetRowOwnerPresenter<T extends ISelectWorkSheetRowOwnerView> extends BasePresenter<T> implements ISelectWorkSheetRowOwnerPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetRowOwnerPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void changeOwner(String selectedRowIds, String appId, final Contact contact, String projectId, String workSheetId) {
        // selectedRowIds is sent as one string and only the contact's id is sent; the same Contact
        // object is handed back to the view on success.
        mWorkSheetViewData.updateWorksheetRowsOwner(selectedRowIds, appId, contact.contactId, projectId, workSheetId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean item) {
                        mView.changeOwnerSuccess(contact);
                    }
                });
    }

    @Override
    public void getWorkSheetInfo(String workSheetId, String appId) {
        // Requests the detail in the app's web language and passes the result to the view as
        // received.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, false, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail extras) {
                        mView.renderWorkSheetDetail(extras);
                    }
                });
    }

    @Override
    public void changeAllOwner(String workSheetId, final Contact ownAccount, final Contact newOwner) {
        // Only the two contact ids go to the server, and both Contact objects are returned to the
        // view unchanged after the update.
        mWorkSheetViewData.updateWorkSheetAllRowOwner(workSheetId, ownAccount.contactId, newOwner.contactId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean item) {
                        mView.changeAllOwnerSuccess(ownAccount, newOwner);
                    }
                });
    }
}
