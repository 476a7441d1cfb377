/*
 * Backs the screen that adds and edits worksheet views. It saves, copies and deletes views and
 * loads the template used for editing. Each method asks the injected WorksheetViewData for an Rx
 * stream, applies an RxUtil transformer with mView and then bindToDestroyEvent(), and subscribes.
 * Non-null results are forwarded to the matching view callback. The operations are independent and
 * share only the data source and mView. The subscribers in this class tell the view nothing on
 * failure.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Collections;

import rx.Subscriber;

public class AddWorkSheetViewPresenter<T extends IAddWorkSheetViewView> extends BasePresenter<T> implements IAddWorkSheetViewPresenter {

    /**
     * The only data-layer dependency; all four operations go through it.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public AddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }
    @Override
    public void saveWorksheetView(String viewId, String appId, int viewType, String viewName, String viewIcon, String iconColor, String projectId, String entityId, boolean isPrivate, String coverCid, boolean isDefault, String fields, int showControlName, String sortCid, int sortType, boolean fastFilter, String advancedSetting, String updateFieldKey) {
        // Turning null into "" lets the comparison in onNext call equals safely. The same "" is
        // sent to the data layer, so a null id and an empty id are saved the same way.
        if (viewId == null) {
            viewId = "";
        }
        // A captured copy is needed because viewId is reassigned above, so it is not effectively
        // final and an anonymous class cannot read it.
        final String finalViewId = viewId;
        mWorkSheetViewData.saveWorksheetView(viewId, appId, viewType, viewName, viewIcon, iconColor, projectId, entityId, isPrivate, coverCid, isDefault, fields, showControlName, sortCid, sortType, fastFilter, advancedSetting, updateFieldKey)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed save reaches the view only through what the RxUtil transformer
                    // does; this subscriber calls no view method.
                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetView data) {
                        if (data != null){
                            // Add versus update is decided by comparing the returned id with the
                            // id that was sent. A null viewId is sent as "", so a reply of "v1"
                            // gives addViewSuccess. Sending "v1" and getting back "v1" gives
                            // updateViewSuccess. A reply whose viewId is null also counts as an
                            // add.
                            if (!finalViewId.equals(data.viewId)){
                                mView.addViewSuccess(data);
                            }else {
                                mView.updateViewSuccess(data);
                            }
                        }
                    }
                });
    }

    @Override
    public void getTemplateIntoEdit(String appId) {
        // Loads the template with the delayed-dialog transformer, sorts its controls, and hands
        // the same entity to the view.
        mWorkSheetViewData.getWorksheetTemplateFiled(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        if (worksheetTemplateEntity != null){
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size()>0){
                                // Collections.sort uses the natural order, so the control type
                                // must be Comparable. It sorts in place inside the entity, and the
                                // size check skips sorting an empty list.
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            // The view is updated even when mControls is null or empty; only a
                            // null entity is dropped.
                            mView.updateTemplateEntity(worksheetTemplateEntity);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String appId, String viewId) {
        // Copies the view identified by appId and viewId and reports the new copy; a null result
        // is ignored.
        mWorkSheetViewData.copyWorksheetView(appId,viewId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null){
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        // workSheetView must be non-null because its viewId is read before the request. The same
        // object is passed back to deleteViewSuccess, so the view can match and remove it.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId,appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Comparing with == true unboxes the Boolean. A true result triggers the
                        // callback, false does nothing, and a null would throw
                        // NullPointerException.
                        if (aBoolean == true){
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }
}
