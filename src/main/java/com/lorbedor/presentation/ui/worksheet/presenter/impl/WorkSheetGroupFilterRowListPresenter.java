/*
 * Presenter that loads a worksheet view's permission data for the group filter row list and hands
 * it to the view for batch actions. There is one request, with a dialog, bound to the destroy
 * event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGroupFilterRowListView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetGroupFilterRowListPresenter<T extends IWorkSheetGroupFilterRowListView> extends BasePresenter<T> implements IWorkSheetGroupFilterRowListPresenter {
    /**
     * Source of the permission request, supplied through the constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetGroupFilterRowListPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getNewViewPermission(String appId, String worksheetId, String viewId) {
        // App, worksheet and view ids are passed as given; the composed
        // RxUtil.commonWithDialog(mView) ties the request to the view.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, worksheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        // A null result gives no callback, so the view keeps whatever permission
                        // state it already had.
                        if (null != workSheetViewPermissionData) {
                            mView.renderNewViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }
}
