/*
 * Presenter behind the worksheet view tab: it loads the worksheet and app detail, the worksheet's
 * views and saved filters, and the first record, and it carries out view edits (delete, copy,
 * description), filter saving, join-app applications and visit logging. Each method builds one
 * request from the injected data objects, composes an RxUtil transformer chosen for how loading
 * and errors should show on mView, adds bindToDestroyEvent, and pushes the result into the view.
 * The only chained flow is getWorkSheetDetail, which may first fetch the detail for its title and
 * then hand over to getAppDetailAndWorkSheet. Apart from the three injected data objects and the
 * inherited mView, the presenter keeps no state between calls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class NewWorkSheetViewTabPresenter<T extends INewWorkSheetViewTabView> extends BasePresenter<T>
        implements INewWorkSheetViewTabPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    private final APKViewData mApkViewData;

    private final ActionViewData mActionViewData;

    public NewWorkSheetViewTabPresenter(WorksheetViewData workSheetViewData,
                                        APKViewData apkViewData,
                                        ActionViewData actionViewData) {
        this.mWorkSheetViewData = workSheetViewData;
        this.mApkViewData = apkViewData;
        this.mActionViewData = actionViewData;
    }

    @Override
    public void getWorkSheetDetail(String workSheetId) {
        // With no app id on the view, the detail is fetched first with an empty app id so the
        // title can be refreshed. Only on completion does the combined load start, and it reads
        // both ids back from the view rather than using the argument. A failure is only printed,
        // so the second stage does not run.
        if (TextUtils.isEmpty(mView.getAppId())) {
            mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, "", true, LanguageUtil.getLocalWebLang(), mView.context())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetDetail>() {
                        @Override
                        public void onCompleted() {
                            getAppDetailAndWorkSheet(mView.getAppId(), mView.getWorkSheetId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(WorkSheetDetail workSheetDetail) {
                            if (null != workSheetDetail) {
                                mView.refreshDetailTitle(workSheetDetail);
                            }
                        }
                    });
         } else {
            getAppDetailAndWorkSheet(mView.getAppId(), workSheetId);
        }

    }

    @Override
    public void getAppDetailAndWorkSheet(String appId, final String workSheetId) {
        // zip waits for one item from each source before emitting, and an error from either source
        // goes to onError. A detail already held by the view is wrapped with Observable.just, so
        // no second request is made for it. Control permissions start as an empty list.
        Observable.zip(
                mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang()),
                mView.getWorkSheetDetailInfo() != null ?
                        Observable.just(mView.getWorkSheetDetailInfo()) :
                        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context()), new Func2<AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call(AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                        return new AppDetailDataWorksheetData(workSheetDetail, new ArrayList<WorkSheetControlPermission>(), appDetailData);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                        // Only an APIException with error code 300006 switches the view to the
                        // join-app screen; any other failure is just logged.
                        if (e instanceof APIException && ((APIException)e).errorCode == 300006) {
                            mView.showJoinAppView();
                        }
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // A result code of 1 renders the tab. Any other code is passed unchanged
                        // to the error screen.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode == 1) {
                            mView.renderWorkSheetDetail(appDetailDataWorksheetData);
                        } else {
                            mView.intoErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        // The second argument is always an empty string. On true the view shows the success
        // message and disables the apply action so the same application is not sent again; on
        // false it only shows the failure message.
        mApkViewData.addAppApply(appId, "").compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetViews(String appId, final String workSheetId) {
        // Errors are swallowed here, so on failure the view keeps whatever views it already shows.
        mWorkSheetViewData.getWorkSheetViews(workSheetId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<ArrayList<WorkSheetView>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetView>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetView> workSheetViews) {
                        mView.renderWorkSheetViews(workSheetViews);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String workSheetId, boolean isHandGet) {
        this.getWorkSheetFilters(workSheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(final String workSheetId, final boolean isHandGet, final boolean refreshList) {
        // A user-initiated load (isHandGet) uses the dialog transformer and then opens the filter
        // dialog. Both the dialog step and the refresh step still run when the returned list is
        // null; only the render is skipped.
        mWorkSheetViewData.getWorkSheetFilters(workSheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if (refreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String filterId, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int wfState, String name, String worksheetId, WorkSheetDetail workSheetDetail) {
        // Filter items are first adjusted by WorkSheetCustomFilterUtil against a copy of the
        // template controls, then serialized with the same Gson instance. The JSON string is sent
        // with an empty first argument and the given filterId.
        Gson gson = new Gson();
        String itemJson = gson.toJson(WorkSheetCustomFilterUtil
                .handleWorkSheetFilterItems(workSheetFilterItems, gson, getTemplateControls(workSheetDetail)));

        mWorkSheetViewData.saveWorksheetFilter("", filterId, wfState, name, itemJson, worksheetId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterLists) {
                        if (workSheetFilterLists != null) {
                            mView.createFilterSuccess(workSheetFilterLists);
                        }
                    }
                });
    }

    /**
     * Returns a shallow copy of the template's control list, so the list itself can change without
     * touching the detail, though its elements are shared. A null detail or template throws inside
     * the try and yields null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            return (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String mWorkSheetId) {
        // The view is told only when the server answers true, and it gets back the same
        // WorkSheetView object that was passed in.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, mWorkSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String mViewId, final String mWorkSheetId) {
        // Only a non-null copy reaches the view; errors are ignored.
        mWorkSheetViewData.copyWorksheetView(mViewId, mWorkSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null) {
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void editDesc(String viewId, final String description) {
        // Both outcomes report the description that was sent, so the view can apply or revert it.
        // An error is reported as false.
        mWorkSheetViewData.editWorkSheetDec(viewId, description)
                .compose(RxUtil.common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderDescResult(false, description);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderDescResult(aBoolean, description);
                    }
                });
    }

    @Override
    public void getViewPermission(String mAppid, String mWorkSheetId, String viewId) {
        // Same request as getNewViewPermission; the two differ only in which view callback
        // receives a non-null result.
        mWorkSheetViewData.getWorkSheetViewPermission(mAppid, mWorkSheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    @Override
    public void getNewViewPermission(String mAppid, String mWorkSheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(mAppid, mWorkSheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderNewViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String appId, String worksheetId, int isGlobalSearch, int status, String viewTypes, String keywords, boolean autoFresh, boolean ascending, int pageSize, String filterId, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView currentWorkSheetView, WorksheetTemplateEntity templates) {
        // The request always asks for page 1 with 20 items, and passes the localized "title" and
        // "unnamed" strings for the data layer to use as labels.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(appId, worksheetId, isGlobalSearch, viewTypes, keywords, getString(R.string.title), status, 1, 20, autoFresh, pageSize, getString(R.string.unnamed), filterId, viewId, controlPermissions, currentWorkSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Templates are attached to the entity first, so the entity passed to the
                        // view is already built from them.
                        mWorkSheetViewData.generateRecordTemplate(workSheetRecordHistoryEntity, templates, getString(R.string.unnamed), status, controlPermissions, currentWorkSheetView);

                        if (workSheetRecordHistoryEntity.mRecordListEntities != null &&
                                workSheetRecordHistoryEntity.mRecordListEntities.size() > 0) {
                            mView.renderFirstEntity(workSheetRecordHistoryEntity.mRecordListEntities.get(0));
                        } else {
                            // With no records, a blank entity is built so the view can still lay
                            // out the worksheet's fields. Each control list is cloned separately,
                            // so the two addSystemControls calls work on distinct lists and
                            // templates.mControls itself is not passed to them.
                            WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                            worksheetRecordListEntity.mShowControls = (ArrayList<WorksheetTemplateControl>)templates.mControls.clone();
                            worksheetRecordListEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>)templates.mControls.clone();
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mShowControls);
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mStageShowControls);

                            mView.renderFirstEntity(worksheetRecordListEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to SimpleSubscriber's default error handling.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void addLog(String worksheetId) {
        // Fire-and-forget log entry of type 2 for this worksheet, with no third value. The
        // transformer suppresses error display, and all callbacks are empty.
        mActionViewData.addLog(2, worksheetId, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0"))
                .compose(RxUtil.<Boolean>commonNoShowError(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
