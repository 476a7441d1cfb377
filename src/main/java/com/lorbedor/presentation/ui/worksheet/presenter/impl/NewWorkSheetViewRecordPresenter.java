/*
 * Presenter that turns worksheet ids, report-link parse results and share ids into navigation. It
 * fetches worksheet detail, app summary info, row buttons or share ids through the two view-data
 * objects, then either calls back into the view or starts an activity through Bundler. Every
 * request is composed with an RxUtil loading transformer and bindToDestroyEvent, so a subscription
 * ends when the view is destroyed. addRecord stores the fetched WorkSheetDetail and a cloned
 * control list in fields, and addRecordByDetail and initTmplateControls read those fields, so they
 * can only run once a detail has been stored.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.AppSimpleInfoAndRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGunterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * T is bounded by IWorkSheetGunterView so that mView offers the callbacks used below, such as
 * createRowByAppSimpleInfo, renderWorkSheetDetail, finishView and the two jump methods.
 */
public class NewWorkSheetViewRecordPresenter<T extends IWorkSheetGunterView> extends BasePresenter<T> implements INewWorkSheetViewRecordPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    /**
     * Set by the first successful addRecord fetch and never cleared, so every later addRecord call
     * reuses it without another request.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Pristine clones of the template controls, filled in the same callback that sets
     * mWorkSheetDetail; initTmplateControls restores the template's list from it before each
     * record is added.
     */
    private ArrayList<WorksheetTemplateControl> newControls;

    public NewWorkSheetViewRecordPresenter(WorksheetViewData mWorkSheetViewData, APKViewData mApkViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mApkViewData = mApkViewData;
    }

    @Override
    public void addRecord(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        // Cached path: skips both the request and the cloning of controls done in onNext.
        if (mWorkSheetDetail != null) {
            addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
            return;
        }
        // Requests the detail in the local web language, passing the app id along with the
        // worksheet id.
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
                // Stored before the copy is built, because addRecordByDetail and
                // initTmplateControls read the field rather than this parameter.
                mWorkSheetDetail = workSheetDetail;
                // The template controls are cloned one by one into newControls. This keeps a copy
                // that addRecordByDetail never modifies and that initTmplateControls restores from
                // on every call. A template with no control list leaves the copy empty.
                newControls = new ArrayList<>();
                if (mWorkSheetDetail.template.mControls != null) {
                    for (WorksheetTemplateControl c : mWorkSheetDetail.template.mControls) {
                        newControls.add(c.clone());
                    }
                }
                // The worksheet id is passed twice, as the worksheet id and as the source id
                // argument.
                addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
            }
        });
    }

    @Override
    public void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult data) {
        // Without a button id only the app summary is needed, so a single request is made and null
        // is passed to the view as the button.
        if (TextUtils.isEmpty(data.mBtnId)) {
            mApkViewData.getAppSimpleInfo(data.mWorkSheetId).compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AppSimpleInfo mSimpleInfo) {
                    mView.createRowByAppSimpleInfo(mSimpleInfo.appId, mSimpleInfo.mWorkSheetId, data.mViewId, null);
                }
            });
        } else {
            // zip emits once both requests have emitted, pairing app info with the button; if
            // either request fails, no pair is produced and onNext is not called.
            Observable.zip(mApkViewData.getAppSimpleInfo(data.mWorkSheetId),
                    mWorkSheetViewData.getWorksheetBtnByID(data.mWorkSheetId, data.mBtnId),
                    new Func2<AppSimpleInfo, WorkSheetRowBtn, AppSimpleInfoAndRowBtn>() {

                        @Override
                        public AppSimpleInfoAndRowBtn call(AppSimpleInfo simpleInfo, WorkSheetRowBtn workSheetRowBtn) {
                            return new AppSimpleInfoAndRowBtn(simpleInfo, workSheetRowBtn);
                        }
                    }).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<AppSimpleInfoAndRowBtn>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AppSimpleInfoAndRowBtn infoAndRowBtn) {
                    // A missing pair or a missing half stops here, so the view never receives a
                    // row button or app info that is null.
                    if (infoAndRowBtn == null
                            || infoAndRowBtn.mAppSimpleInfo == null
                            || infoAndRowBtn.mWorkSheetRowBtn == null) {
                        return;
                    }
                    mView.createRowByAppSimpleInfo(infoAndRowBtn.mAppSimpleInfo.appId,
                            infoAndRowBtn.mAppSimpleInfo.mWorkSheetId,
                            data.mViewId,
                            infoAndRowBtn.mWorkSheetRowBtn);
                }
            });
        }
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
                // Error code 99999 from the API is the one error that falls back to the custom
                // page; all other errors end the flow with no navigation.
                if (e instanceof APIException && ((APIException) e).errorCode == 99999) {
                    getPageNameAndIntoCustomPage(workSheetId);
                }
            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // A detail whose result code is 4 takes the same custom-page route as the 99999
                // error instead of opening the worksheet screen.
                if (workSheetDetail != null && workSheetDetail.mResultCode == 4) {
                    getPageNameAndIntoCustomPage(workSheetId);
                    return;
                }
                // viewId picks the view passed to the tab activity, and currentViewId is set
                // separately as the view to show first.
                Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), viewId)
                        .mCurrentViewId(currentViewId).start(mView.context());
            }
        });
    }

    /**
     * Looks up the page's display name, then opens the custom page with the id and that name.
     */
    private void getPageNameAndIntoCustomPage(String pageId) {
        mWorkSheetViewData.getPageName(pageId).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        Bundler.customPageActivity(new AppWorkSheet(pageId, pageName)).start(mView.context());
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfoWithChartId(String workSheetId, String workSheetViewId, String chartId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // The same view id is used both as the opening view and as the current view.
                Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(workSheetId), workSheetViewId)
                        .mCurrentViewId(workSheetViewId).mChartId(chartId).start(mView.context());
            }
        });
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        // A null result closes the view instead of navigating.
                        if (workSheetShareIds == null) {
                            mView.finishView();
                            return;
                        }
                        // An empty row id means the share points at the whole worksheet, so the
                        // list screen opens; otherwise the single row's detail screen opens.
                        if (TextUtils.isEmpty(workSheetShareIds.rowId)) {
                            mView.jumpToWorkSheetListActivity(workSheetShareIds.worksheetId, workSheetShareIds.appId, workSheetShareIds.viewId);
                        } else {
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfoAndCreateRow(String workSheetId, String workSheetViewId, WorkSheetRowBtn rowBtn) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, rowBtn, workSheetViewId);
                    }
                });
    }

    /**
     * Builds the template entity for a new record, removes controls blocked for adding, and starts
     * the record screen; the first argument is forwarded as mAppId.
     */
    private void addRecordByDetail(String pageName, String workSheetId, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, String sourceId, WorkSheetDetail workSheetDetail) {
        WorksheetTemplateEntity worksheetTemplateEntity = initTmplateControls();
        ArrayList<WorksheetTemplateControl> mControls = worksheetTemplateEntity.mControls;
        // Null or empty permissions skip filtering, so the entity keeps the full restored control
        // list.
        if (controlPermissions != null && controlPermissions.size() > 0) {
            // drop the controls that may not be filled in when adding a record
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                WorksheetTemplateControl copy = worksheetTemplateControl.clone();
                boolean already = false;
                for (WorkSheetControlPermission controlPermission : controlPermissions) {
                    // Matching continues over all permissions; with controls A, B, C and one
                    // permission for B whose notAdd is true, the result is the clones of A and C.
                    if (controlPermission.notAdd && controlPermission.controlId.equals(copy.mControlId)) {
                        already = true;
                    }
                }
                if (!already) {
                    controls.add(copy);
                }
            }
            worksheetTemplateEntity.mControls = controls;
        }
        // Both objects go into WeakDataHolder under keys ending in the worksheet id, while the
        // builder below is given null for the template entity.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetId, worksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetId, workSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 1)
                .mWorksheetTemplateEntity(null).mSourceId(viewId).isFromHistoryList(true)
                .mClass(WorkSheetGunterViewFragment.class)
                .mProjectId(workSheetDetail.mProjectId).mAppId(pageName).mWorkSheetView(new WorkSheetView(viewId)).start(mView.context());
    }

    private WorksheetTemplateEntity initTmplateControls() {
        // ArrayList.clone is a shallow copy: the list is new but its elements are the objects held
        // in newControls, so replacing the list here does not change newControls itself.
        mWorkSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
        // The entity shares this list with the template, which is why addRecordByDetail builds a
        // separate filtered list of clones instead of removing entries from it.
        worksheetTemplateEntity.mControls = mWorkSheetDetail.template.mControls;
        worksheetTemplateEntity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
        worksheetTemplateEntity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
        worksheetTemplateEntity.mSourceId = mWorkSheetDetail.template.mSourceId;
        worksheetTemplateEntity.mVersion = mWorkSheetDetail.template.mVersion;
        return worksheetTemplateEntity;
    }

}
