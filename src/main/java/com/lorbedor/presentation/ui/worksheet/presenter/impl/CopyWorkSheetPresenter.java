/*
 * Loads an existing worksheet's details for display and sends a copy request for a worksheet, both
 * through the injected WorksheetViewData. Each request is composed with the dialog transformer
 * built from the view and with bindToDestroyEvent before subscribing. When the copy reports
 * success, the presenter shows a toast, posts EventCopyWorksheetSuccess on the event bus and then
 * closes the view. Both methods read mView, so a view must be attached before either is called.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class CopyWorkSheetPresenter<T extends ICopyWorkSheetView> extends BasePresenter<T> implements ICopyWorkSheetPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public CopyWorkSheetPresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetailInfo(String workSheetId) {
        // The request passes the local web language from LanguageUtil and the view's context. Only
        // onNext acts, handing the received detail to renderWorkSheetDetail.
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void copyWorkSheet(String taskPoolTaskId, String taskPoolName, String projectId, String iconUrl, boolean copyData, boolean copyLogic, boolean copyRelationField, String color, String appId, String configurationGroupId) {
        // Every argument is forwarded unchanged to the view-data layer, which answers with a
        // single Boolean telling whether the copy succeeded.
        mWorkSheetViewData.copyWorkSheet(taskPoolTaskId, taskPoolName, projectId, iconUrl, copyData, copyLogic, copyRelationField, color, appId, configurationGroupId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean copySuccess) {
                        // A false result does nothing here: no toast or event is raised, and the
                        // view stays open.
                        if (copySuccess) {
                            Toastor.showToast(mView.context(), ResUtil.getStringRes(com.lorbedor.R.string.copy_success));
                            // The event carries the appId taken from this method's arguments, so
                            // listeners can tell which app received the copy. It is posted before
                            // finishView closes the screen.
                            MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appId));
                            mView.finishView();
                        }
                    }
                });
    }
}
