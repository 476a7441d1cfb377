/*
 * Presenter for a screen that shows an app's custom page in a web view. It loads app and page
 * data, opens worksheet views, custom pages, new-record screens and shared rows, and resolves
 * share links. Each request is an Rx chain: it is composed with an RxUtil transformer for
 * threading and loading UI, bound to the view's destroy event with bindToDestroyEvent, and either
 * calls a render method on mView or starts an activity through Bundler. addRecord,
 * addRecordByDetail and initTmplateControls share the cached mWorkSheetDetail, mDetailWorkSheetId
 * and newControls, and the last two rely on addRecord's fetch having filled them. mCreateType, set
 * through setCreateType, decides whether the view closes after navigating away.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.AppSimpleInfoAndRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageDataAppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageH5View;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Works with any view type that extends ICustomPageH5View; mView gives this presenter the Android
 * context and all of its render and navigation callbacks.
 */
public class CustomPageH5Presenter<T extends ICustomPageH5View> extends BasePresenter<T> implements ICustomPageH5Presenter {

    /**
     * Untouched copy of the template controls from the cached detail. addRecord's fetch fills it,
     * and initTmplateControls reads it on every new-record launch.
     */
    private ArrayList<WorksheetTemplateControl> newControls;
    /**
     * These data sources are injected once through the constructor and used by the request methods
     * below; mWorkFlowViewData and mKnowledgeViewData are stored here but not called in the
     * methods shown.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;
    private final ActionViewData mActionViewData;
    /**
     * Written only by setCreateType and read only by isCustomPageOrOutLink. Its Java default of 0
     * counts as a custom page until setCreateType is called.
     */
    private int mCreateType; // 0 = custom page or outer link
    /**
     * Cached detail and the worksheet id it was fetched for. addRecord reuses the detail only
     * while the requested id matches mDetailWorkSheetId.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private String mDetailWorkSheetId;

    public CustomPageH5Presenter(WorksheetViewData mWorkSheetViewData, WorkflowViewData mWorkFlowViewData
            , KnowledgeViewData mKnowledgeViewData, APKViewData mApkViewData
            , CompanyViewData mCompanyViewData, ActionViewData actionViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mApkViewData = mApkViewData;
        this.mCompanyViewData = mCompanyViewData;
        this.mActionViewData = actionViewData;
    }

    @Override
    public void getPageList(String appId, boolean needLoadUrl) {
        Observable<CustomPageData> finalObservable;
        if (OemTypeEnumBiz.isGYJM()) {
            finalObservable = mWorkSheetViewData.getCustomPageListSGHL(appId, LanguageUtil.getLocalWebLang());
        } else if (OemTypeEnumBiz.isLcp()) {
            finalObservable = mWorkSheetViewData.getCustomPageListByLCP(appId, LanguageUtil.getLocalWebLang());
        } else {
            finalObservable = mWorkSheetViewData.getCustomPageList(appId, LanguageUtil.getLocalWebLang());
        }
        // App simple info comes first. When createType is not 1, the info is rendered, then the
        // page list is fetched, then the app detail for the list's apkId.
        // getCustomPageListInternal processes the list with the language details before the app
        // detail is emitted. The zip then pairs that detail with the same page data.
        mApkViewData.getAppSimpleInfo(appId).flatMap(info -> {
            if (info.createType != 1) {
                mView.renderSimpleInfo(info);
                return finalObservable.flatMap(customPageData -> {
                    // The boolean sent to getAppDetail comes from isPrivateAndVersionLowVersion
                    // checked against "5.1.1"; getSimpleInfoCheckIntoWebView computes it the same
                    // way.
                    return Observable.zip(mApkViewData.getAppDetail(customPageData.apkId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang()).flatMap(appDetailData -> {
                        return mWorkSheetViewData.getLngByLocal(LanguageUtil.getLocalWebLang()).flatMap(langInfoDetails -> {
                            mWorkSheetViewData.getCustomPageListInternal(customPageData, langInfoDetails);
                            return Observable.just(appDetailData);
                        });
                    }), Observable.just(customPageData), (AppDetailData appDetailData, CustomPageData customPageData1) -> {
                        return new CustomPageDataAppDetailData(customPageData1, appDetailData);
                    });
                });
            } else {
                // For createType 1 this branch only renders the simple info; no page data is
                // produced for onNext.
                mView.renderSimpleInfo(info);
                return null;
            }
        }).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<CustomPageDataAppDetailData>() {
            @Override
            public void onCompleted() {
                // The web view is reloaded both here and in onError whenever needLoadUrl is set,
                // so it reloads whether or not the page data arrived.
                if (needLoadUrl) {
                    mView.refreshLoadUrl();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.d("dialog报错" + e.getMessage());
                if (needLoadUrl) {
                    mView.refreshLoadUrl();
                }
            }

            @Override
            public void onNext(CustomPageDataAppDetailData customPageDataAppDetailData) {
                // Page data is rendered after the app detail, and the watermark check runs only
                // once both have been handed to the view.
                if (customPageDataAppDetailData != null) {
                    mView.renderAppDetail(customPageDataAppDetailData.mAppDetailData);
                    mView.renderPageData(customPageDataAppDetailData.mCustomPageData);
                    mView.checkNeedAddWaterMark();
                }
            }
        });
    }

    @Override
    public void getCurrentPageName(String workSheetId) {
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.setTitle(s);
                    }
                });
    }

    @Override
    public void checkProjectEanbledWaterMark(String companyId) {
        mCompanyViewData.getLocalCompanyById(companyId).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult parseResult) {
        if (TextUtils.isEmpty(parseResult.mBtnId)) {
            mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AppSimpleInfo appSimpleInfo) {
                    // The app id and worksheet id passed on come from the fetched info; only the
                    // view id comes from the parse result.
                    mView.createRowByAppSimpleInfo(appSimpleInfo.appId, appSimpleInfo.mWorkSheetId, parseResult.mViewId, null);
                }
            });
        } else {
            // zip emits only after both the app info and the button have arrived, so an error in
            // either request cancels the record creation.
            Observable.zip(mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId)
                    , mWorkSheetViewData.getWorksheetBtnByID(parseResult.mWorkSheetId, parseResult.mBtnId)
                    , (AppSimpleInfo appSimpleInfo, WorkSheetRowBtn workSheetRowBtn) -> {
                        return new AppSimpleInfoAndRowBtn(appSimpleInfo, workSheetRowBtn);
                    }).compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfoAndRowBtn>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AppSimpleInfoAndRowBtn appSimpleInfoAndRowBtn) {
                    // If either half is missing the method simply returns, and no record screen
                    // opens.
                    if (appSimpleInfoAndRowBtn == null || appSimpleInfoAndRowBtn.mAppSimpleInfo == null || appSimpleInfoAndRowBtn.mWorkSheetRowBtn == null) {
                        return;
                    }
                    mView.createRowByAppSimpleInfo(appSimpleInfoAndRowBtn.mAppSimpleInfo.appId, appSimpleInfoAndRowBtn.mAppSimpleInfo.mWorkSheetId, parseResult.mViewId, appSimpleInfoAndRowBtn.mWorkSheetRowBtn);
                }
            });
        }
    }

    @Override
    public void getWorkSheetDetailInfoAndCreateRow(String workSheetId, String viewId, WorkSheetRowBtn rowButton) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail s) {
                mView.renderWorkSheetDetail(s, rowButton, viewId);
            }
        });
    }

    @Override
    public void getWorkSheetDetailInfoWithChartId(String sheetId, String currentViewId, String chartId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(sheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(sheetId), currentViewId)
                                .mCurrentViewId(currentViewId)
                                .mChartId(chartId)
                                .start(mView.context());
                    }
                });
    }

    @Override
    public void addRecord(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        // The detail is cached after the first fetch, so later calls for the same worksheet skip
        // the network and reuse the stored template.
        if (mWorkSheetDetail != null && TextUtils.equals(mDetailWorkSheetId, mWorkSheetId)) {
            addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
            return;
        }
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mWorkSheetId, true, mAppId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                mWorkSheetDetail = workSheetDetail;
                mDetailWorkSheetId = mWorkSheetId;
                // newControls keeps a pristine clone of the template controls. Each later
                // addRecordByDetail starts from a fresh copy of it, so filtering in one call does
                // not remove controls for the next. If mControls is null, newControls stays empty.
                newControls = new ArrayList<>();
                if (mWorkSheetDetail.template.mControls != null) {
                    for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                        newControls.add(control.clone());
                    }
                }
                addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
            }
        });
    }

    @Override
    public void getSimpleInfoInitLinkUrl(String appId) {
        mApkViewData.getAppSimpleInfo(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.refreshLoadUrl();
            }

            @Override
            public void onNext(AppSimpleInfo info) {
                mView.renderSimpleInfo(info);
            }
        });
    }

    @Override
    public void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof APIException && ((APIException) e).errorCode == 99999) {
                    getPageNameAndIntoCustomPage(workSheetId);
                }
            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                if (workSheetDetail != null && workSheetDetail.mResultCode == 4) {
                    getPageNameAndIntoCustomPage(workSheetId);
                } else { //普通列表视图
                    // The tab activity gets viewId as its initial view and currentViewId as the
                    // selected one. The screen closes afterwards only when it is not a custom page
                    // or outer link.
                    Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), viewId)
                            .mCurrentViewId(currentViewId)
                            .start(mView.context());
                    checkNeedFinishView();
                }
            }
        });
    }

    @Override
    public void checkNeedFinishView() {
        if (!isCustomPageOrOutLink()) {
            mView.finishView();
        }
    }

    /**
     * The custom page activity needs the page name in its AppWorkSheet, so the name is fetched
     * before the activity starts. The finish check runs only after a successful start.
     */
    private void getPageNameAndIntoCustomPage(String workSheetId) {
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        Bundler.customPageActivity(new AppWorkSheet(workSheetId, s)).start(mView.context());
                        checkNeedFinishView();
                    }
                });
    }

    @Override
    public void getPageShareStatus(String workSheetId) {
        mWorkSheetViewData.getCustomPageShareEntity(workSheetId, 21).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageShareEntity shareEntity) {
                        mView.renderShareEntity(shareEntity);
                    }
                });
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetShareIds>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetShareIds ids) {
                if (ids == null) {
                    mView.finishView();
                    return;
                }
                if (TextUtils.isEmpty(ids.rowId)) {
                    mView.jumpToWorkSheetListActivity(ids.worksheetId, ids.appId, ids.viewId);
                } else {
                    mView.jumpToRowDetailActivity(ids);
                }
            }
        });
    }

    @Override
    public void getSimpleInfoCheckIntoWebView(AppWorkSheet appWorkSheet) {
        mApkViewData.getAppSimpleInfo(appWorkSheet.workSheetId)
                .flatMap((AppSimpleInfo appSimpleInfo) -> {
                    return Observable.zip(mApkViewData.getAppDetail(appSimpleInfo.appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                            , Observable.just(appSimpleInfo)
                            , (AppDetailData appDetailData, AppSimpleInfo info) -> {
                                info.projectId = appDetailData.projectId;
                                return info;
                            });
                })
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // initFragment runs on error as well as after a successful render, so the fragment
                // is set up even when the lookup fails.
                mView.initFragment();
            }

            @Override
            public void onNext(AppSimpleInfo appSimpleInfo) {
                mView.renderSimpleInfo(appSimpleInfo);
                mView.initFragment();
            }
        });
    }

    /**
     * Precondition: addRecord has set mWorkSheetDetail and newControls, because
     * initTmplateControls reads both.
     */
    private void addRecordByDetail(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions, String mWorkSheetId1, WorkSheetDetail workSheetDetail) {
        // Starts from a fresh copy of newControls, so the filtering below never removes controls
        // for later calls.
        WorksheetTemplateEntity entity = initTmplateControls();
        ArrayList<WorksheetTemplateControl> mControls = entity.mControls;
        // Filtering runs only for a non-empty permission list. A control is dropped when any
        // permission with notAdd set has a matching controlId, and kept controls are cloned again.
        // Example: controls A, B, C with permissions {B, notAdd=true} and {C, notAdd=false} leave
        // A and C.
        if (mControlPermissions != null && mControlPermissions.size() > 0) {
            ArrayList<WorksheetTemplateControl> newList = new ArrayList<>();
            for (WorksheetTemplateControl control : entity.mControls) {
                WorksheetTemplateControl newContronl = control.clone();
                boolean hadAdd = false;
                for (WorkSheetControlPermission controlPermission : mControlPermissions) {
                    if (controlPermission.notAdd && controlPermission.controlId.equals(newContronl.mControlId)) {
                        hadAdd = true;
                    }
                }
                if (!hadAdd) {
                    newList.add(newContronl);
                }
            }
            entity.mControls = newList;
        }
        // The entity and the detail go into WeakDataHolder under two keys made from a fixed prefix
        // plus the worksheet id. The launch below sets the bundle's template entity to null.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, entity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, workSheetDetail);
        // Opens the record detail activity for this worksheet with the view id as the source and
        // view, the Gunter view fragment class, and the project id taken from the detail.
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, 1, 1).mWorksheetTemplateEntity(null).mSourceId(mViewId)
                .isFromHistoryList(true).mClass(WorkSheetGunterViewFragment.class).mProjectId(workSheetDetail
                .mProjectId).mAppId(mAppId).mWorkSheetView(new WorkSheetView(mViewId)).start(mView.context());

    }

    /**
     * ArrayList.clone gives a new list that holds the same control objects. Writing it back into
     * the cached detail's template means the entity and the saved detail share one list, while
     * newControls keeps its full contents.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mWorkSheetDetail.template.mControls = (ArrayList) newControls.clone();
        // Besides the controls, only the template id, name, source id and version are copied into
        // the new entity.
        WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
        entity.mControls = mWorkSheetDetail.template.mControls;
        entity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
        entity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
        entity.mSourceId = mWorkSheetDetail.template.mSourceId;
        entity.mVersion = mWorkSheetDetail.template.mVersion;
        return entity;
    }

    @Override
    public void addLog(String mAppId) {
        mActionViewData.addLog(3, mAppId, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0")).compose(RxUtil.commonNoShowError(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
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

    /**
     * True only for create type 0, which is also its value before setCreateType is first called.
     */
    public boolean isCustomPageOrOutLink() {
        return mCreateType == 0 ? true : false;
    }
    @Override
    public void setCreateType(int CREATE_TYPE) {
        mCreateType = CREATE_TYPE;
    }
}
