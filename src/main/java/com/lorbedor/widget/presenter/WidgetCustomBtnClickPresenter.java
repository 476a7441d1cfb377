/*
 * Runs the worksheet, custom-page and workflow requests behind a custom-button widget click and
 * reports the results to an IWidgetCustomBtnClickView. Each method builds an Rx chain from one of
 * the two view-data objects, adds RxUtil's dialog or common handling for mView, and ties the
 * subscription to the presenter's destroy event before it renders to the view or closes it.
 * startProcessByPbc decides whether a department lookup must run first, and on either path it
 * hands off to startProcessByPbcApi, which starts the workflow. mView must already be attached,
 * because it is read while the chain is built.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;
import com.dalteza.assist.L;

import java.util.ArrayList;

import rx.Subscriber;

public class WidgetCustomBtnClickPresenter<T extends IWidgetCustomBtnClickView> extends BasePresenter<T> implements IWidgetCustomBtnClickPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;

    public WidgetCustomBtnClickPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData){
        this.mWorkSheetViewData = workSheetViewData;
        this.mWorkFlowViewData = workFlowViewData;
    }

    /**
     * Loads the worksheet detail in the device's web language. onNext passes openOrCreate and
     * viewId through to the view unchanged, and the view is finished on completion or on error, so
     * it closes once the request ends.
     */
    @Override
    public void openWorkSheetView(String workSheetId, String viewId, boolean openOrCreate) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                        mView.finishView();
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, openOrCreate, viewId);
                    }
                });
    }

    /**
     * On success the view gets the original pageId together with the fetched name, and completion
     * then finishes the view; a failure finishes it without opening a page.
     */
    @Override
    public void getPageName(String pageId) {
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(String pageName) {
                        mView.intoCustomPage(pageId, pageName);
                    }
                });
    }

    /**
     * The department lookup runs only when btn, its config and its inputs are all present and the
     * inputs contain a department control. Every other case starts the process at once with null
     * departments. A null app gives an empty projectId.
     */
    @Override
    public void startProcessByPbc(final ComponentButton.ButtonListBean btn, final String workSheetId, final HomeApp app, final String mEventBusId) {
        if (btn == null || btn.config == null || btn.config.inputs == null ||
                   !WorkSheetControlUtils.checkInputsHasDepartment(btn.config.inputs)) {
            startProcessByPbcApi(btn, "", workSheetId, null, mEventBusId);
        } else {
            String projectId = app != null ? app.projectId : "";
            mWorkSheetViewData.getAccountDepartment(projectId, getCurUserAccountId())
                    .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                        // Left empty because the start happens in onNext or onError; if the lookup
                        // completed without emitting anything, no process would start.
                        @Override
                        public void onCompleted(){
                        }

                        @Override
                        public void onError(Throwable e){
                            // 获取组织部门出错的话，依旧走到下一步没有部门信息的发起流程
                            startProcessByPbcApi(btn, "", workSheetId, null, mEventBusId);
                        }

                        @Override
                        public void onNext(ArrayList<SelectDepartment> result) {
                            startProcessByPbcApi(btn, "", workSheetId, result, mEventBusId);
                        }
                    });
        }
    }

    /**
     * The workflow call gets an empty start event id, the caller's triggerId (the worksheet id
     * passed by startProcessByPbc), the current user and the departments, which may be null.
     */
    private void startProcessByPbcApi(ComponentButton.ButtonListBean bean, String startEventId, String triggerId
            , ArrayList<SelectDepartment> departments, String eventBusId) {
        String pushIds = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(eventBusId);
        mWorkFlowViewData.startProcessByPbc(bean, "", triggerId, getCurUser(), departments, pushIds)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // The view closes on completion and on error, so a failed start does not
                        // leave the view open.
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(String.valueOf(e));
                        mView.finishView();
                    }

                    // A success toast appears for each emitted value, while closing the view is
                    // left to onCompleted, so the toast is shown first.
                    @Override
                    public void onNext(Boolean isSuccess) {
                        L.d("执行成功");
                        util().toastor().showToast("执行成功");
                    }
                });
    }
}
