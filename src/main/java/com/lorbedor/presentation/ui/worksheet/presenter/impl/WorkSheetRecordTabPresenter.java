/*
 * Loads and prepares data for a worksheet record detail screen and hands each result to the view:
 * worksheet structure, the row itself, row buttons, comment count, view field permissions,
 * workflow rows, app details, subordinate contacts and company info. Most methods build an RxJava
 * Observable from one of the injected view-data sources, apply the shared RxUtil transformers and
 * bindToDestroyEvent, and call a render method on mView from onNext. Before a row is rendered,
 * getRowById and getWorkFlowDetail remove or flag controls the user may not read or that the view
 * hides. getWorkFlowDetail then calls getWorkSheetInfo, which calls loadAppDetail and, once it
 * completes, getCommentNum.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestParam;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so a narrower view interface can be bound; every view call goes
 * through the inherited mView.
 */
public class WorkSheetRecordTabPresenter<T extends IWorkSheetRecordeDetailTabView> extends BasePresenter<T> implements IWorkSheetRecordTabPresenter {
    /**
     * Data sources come in through the constructor and are held for the presenter's lifetime; each
     * method uses only the sources it needs.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    /**
     * Not final, unlike the other sources, but nothing in this class assigns it after
     * construction.
     */
    private DiscussionViewData mDiscussionViewData;
    private final ActionViewData mActionViewData;
    private final ContactViewData mContactViewData;
    private final CompanyViewData mCompanyViewData;
    private final PassportViewData mPassportViewData;

    /**
     * Stores the references without null checks, so a null source only fails when a method that
     * uses it is called.
     */
    public WorkSheetRecordTabPresenter(WorksheetViewData mWorkSheetViewData,
                                       APKViewData mApkViewData,
                                       DiscussionViewData mDiscussionViewData,
                                       ActionViewData mActionViewData,
                                       ContactViewData mContactViewData,
                                       CompanyViewData mCompanyViewData,
                                       PassportViewData mPassportViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mApkViewData = mApkViewData;
        this.mDiscussionViewData = mDiscussionViewData;
        this.mActionViewData = mActionViewData;
        this.mContactViewData = mContactViewData;
        this.mCompanyViewData = mCompanyViewData;
        this.mPassportViewData = mPassportViewData;
    }

    /**
     * Uses workSheetDetail as given when it is non-null; otherwise it fetches the detail by
     * vorkSheetId, passing an empty string for a null or empty appId. Qualifying embedded report
     * controls then get their source entity names, the detail is cached and rendered, and
     * renderRowDetail, when present, is rendered after it. isFirstGetDetail makes the view run
     * initAddData on both the success path and the error path. needLoadComment only takes effect
     * in onCompleted, so the comment count is fetched after the detail has been delivered.
     */
    @Override
    public void getWorkSheetInfo(final String vorkSheetId, String appId, final boolean getRowById, final RowDetailData renderRowDetail, final boolean needLoadComment, WorkSheetDetail workSheetDetail, final boolean isFirstGetDetail) {
        (workSheetDetail != null ? Observable.just(workSheetDetail) : mWorkSheetViewData.getAppWorkSheetDetailInfo(vorkSheetId, true, TextUtils.isEmpty(appId) ? "" : appId, true, LanguageUtil.getLocalWebLang(), mView.context()))
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetDetail>>() {
                    @Override
                    public Observable<WorkSheetDetail> call(final WorkSheetDetail workSheetDetail) {
                        // With no control list there is nothing to enrich, so the detail passes
                        // straight through.
                        if (workSheetDetail.template.mControls == null) {
                            return Observable.just(workSheetDetail);
                        }
                        // Embedded report controls (type 45) need the entity name of their source worksheet
                        return Observable.from(workSheetDetail.template.mControls).subscribeOn(Schedulers.io()).flatMap(new Func1<WorksheetTemplateControl, Observable<? extends WorkSheetDetail>>() {
                            @Override
                            public Observable<? extends WorkSheetDetail> call(WorksheetTemplateControl worksheetTemplateControl) {
                                // A second detail request is made only when all five checks pass,
                                // for the worksheet id (wsid) parsed from the control's JSON data
                                // source. Every other control emits the outer detail, so toList
                                // gathers one item per control. Controls that already have a
                                // sourceEntityName are skipped here.
                                if (worksheetTemplateControl.mType == 45 && TextUtils.isEmpty(worksheetTemplateControl.sourceEntityName) && !TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mEnumDefault == 3 && worksheetTemplateControl.mEnumDefault2 != 1) {
                                    DivEmbedReportData divEmbedReportData = new Gson().fromJson(worksheetTemplateControl.mDataSource, DivEmbedReportData.class);
                                    return mWorkSheetViewData.getAppWorkSheetDetailInfo(divEmbedReportData.wsid, false, divEmbedReportData.appId, false, LanguageUtil.getLocalWebLang(), mView.context());
                                }
                                // Emitting the outer detail here keeps the stream going without a
                                // request. In the next step it only matches an embed whose wsid
                                // equals the outer worksheet id, and in that case the outer entity
                                // name is the correct one.
                                return Observable.just(workSheetDetail);
                            }
                        }).toList().doOnNext(new Action1<List<WorkSheetDetail>>() {
                            @Override
                            public void call(List<WorkSheetDetail> workSheetDetails) {
                                // Every fetched detail is checked against every qualifying
                                // control, and the JSON is parsed again for each pair, so n
                                // controls cost about n×n checks. Example: controls A with wsid
                                // "w1" and B plain give the list [detail w1, outer]; A receives
                                // w1's entity name and B is left unchanged. A control that already
                                // had a name is overwritten if a detail matches it.
                                for (WorkSheetDetail data : workSheetDetails) {
                                    for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {
                                        if (worksheetTemplateControl.mType == 45 && !TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mEnumDefault == 3 && worksheetTemplateControl.mEnumDefault2 != 1) {
                                            DivEmbedReportData divEmbedReportData = new Gson().fromJson(worksheetTemplateControl.mDataSource, DivEmbedReportData.class);
                                            if (data.mWorksheetId.equals(divEmbedReportData.wsid)) {
                                                worksheetTemplateControl.sourceEntityName = data.mEntityname;
                                            }
                                        }
                                    }
                                }
                            }
                        }).map(new Func1<List<WorkSheetDetail>, WorkSheetDetail>() {
                            @Override
                            public WorkSheetDetail call(List<WorkSheetDetail> workSheetDetails) {
                                // The list is discarded; the enrichment took effect by changing
                                // the outer detail's controls in place.
                                return workSheetDetail;
                            }
                        });
                    }
                })
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        if (needLoadComment) {
                            // The source id is the worksheet id and the view's current row id
                            // joined by a pipe, for example "ws1|row9".
                            getCommentNum(vorkSheetId + "|" + mView.getRowId());
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        L.d("");
                        // The message must equal this exact null-field text about
                        // Contact.contactId, and getRowById must be true; only then is the view
                        // sent to error code 4. Any other failure falls through to the first-load
                        // check below.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                        // Runs on failure as well, so the first-load setup happens whether or not
                        // the detail arrived.
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }
                    }

                    @Override
                    public void onNext(final WorkSheetDetail data) {
                        // The detail is cached under the key prefix plus its worksheet id before
                        // the result code is checked, so a lookup that fails the check below is
                        // still stored.
                        WeakDataHolder.getInstance().saveData(WeakDataKey.WorkSheetDetailCache + data.mWorksheetId, data);
                        // When getRowById is set, any result code other than 1 opens the error
                        // screen and skips app loading, rendering, initAddData and the pending row
                        // render.
                        if (getRowById && data.mResultCode != 1) {
                            mView.intoErrorActivity(data.mResultCode);
                            return;
                        }
                        if (!TextUtils.isEmpty(data.appId)) {
                            // The app detail is loaded only when the worksheet carries an app id.
                            loadAppDetail(data.appId);
                        }
                        mView.renderWorkSheetDetail(data, getRowById);
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }

                        if (renderRowDetail != null) {
                            // Passes false as the refresh flag, which getRowById passes as
                            // isRefershRelevance.
                            mView.renderDetail(renderRowDetail, false);
                        }
                    }
                });
    }

    /**
     * Does nothing for a null or empty appId. When the view already holds AppDetailData it is
     * re-emitted instead of fetched. The fetch flag comes from OemTypeEnumBiz comparing against
     * version string "5.1.1".
     */
    @Override
    public void loadAppDetail(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            (mView.getAppDetailData() != null ? Observable.just(mView.getAppDetailData()) : mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang()))
                    .compose(RxUtil.<AppDetailData>applyAsySchedulers())
                    .compose(RxUtil.<AppDetailData>common(mView))
                    .compose(this.<AppDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an APIException with errorCode 300006 reaches the view, through
                            // needLoadUrl; every other failure is dropped silently.
                            if (e instanceof APIException) {
                                if (((APIException) e).errorCode == 300006) {
                                    mView.needLoadUrl();
                                }
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);

                        }
                    });
        }

    }

    /**
     * Chooses the endpoint with an OemTypeEnumBiz check against "4.7.0": getRowById on one side,
     * newGetRowDetail on the other. Only the second receives isFlag and the template controls, or
     * an empty list when there is no template. When isClearFilter is set, id is replaced by an
     * empty string on both paths.
     */
    @Override
    public void getRowById(String sheetId, String rowId, int instanceId, String viewId, String id, boolean isFromWorkFlow, WorkSheetView workSheetView, boolean isClearFilter, boolean isRefershRelevance, WorkSheetDetail workSheetDetail) {
        // isFlag is true when the detail, its template or its control list is null, or when the
        // list is empty. In other words, it is true whenever there are no known controls to send.
        boolean isFlag = workSheetDetail == null || workSheetDetail.template == null || workSheetDetail.template.getControls() == null || workSheetDetail.template.getControls().isEmpty();
        (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.7.0") ? mWorkSheetViewData.getRowById(sheetId, rowId, instanceId, getString(R.string.title), viewId, isClearFilter ? "" : id, LanguageUtil.getLocalWebLang())
                : mWorkSheetViewData.newGetRowDetail(sheetId, rowId, instanceId, viewId, isClearFilter ? "" : id, false, isFlag, workSheetDetail != null && workSheetDetail.template != null ? workSheetDetail.template.mControls : new ArrayList<WorksheetTemplateControl>(), getString(R.string.title), LanguageUtil.getLocalWebLang()))
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only dismiss the loading dialog; nothing is rendered and no
                        // error screen opens.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Rows opened from a workflow skip the result code check and render
                        // whatever comes back.
                        if (!isFromWorkFlow) {
                            if (rowDetailData.resultCode != 1) {
                                mView.intoErrorActivity(rowDetailData.resultCode);
                                return;
                            }
                        }

                        // For each permission marked notRead, every received control is tested: it
                        // matches on an equal id or when its data source merely contains the
                        // permission's control id. For example, permission "c1" also matches a
                        // data source holding "c12". A matched control is removed unless its
                        // mAttribute is 1, in which case it is only flagged needRemove. The full
                        // list is walked again for every notRead permission.
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission sheetControlPermission : rowDetailData.controlPermissions) {
                                if (sheetControlPermission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        // A failing test, such as a null mDataSource reaching
                                        // contains, is printed and leaves that control in place
                                        // while the loop continues.
                                        try {
                                            if (control.mControlId.equals(sheetControlPermission.controlId) || control.mDataSource.contains(sheetControlPermission.controlId)) {
                                                if (control.mAttribute != 1) {
                                                    iterator.remove();
                                                } else {
                                                    control.needRemove = true;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }
                        // Runs after the permission pass, so only surviving controls are checked
                        // against the view's hidden ids.
                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    // Hidden controls with mAttribute 1 are flagged rather than
                                    // removed, matching how the permission pass treats them.
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId) && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)) {
                                        // Hidden controls lose the first permission flag
                                        if (worksheetTemplateControl.fieldPermission != null && !TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                                            // For example, "111" is cut to "11" and becomes "011",
                                            // while a single "1" becomes "0".
                                            worksheetTemplateControl.fieldPermission = worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        } else {
                                            // A hidden control with a null or empty permission
                                            // string gets the full default, which also starts with
                                            // 0.
                                            worksheetTemplateControl.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }

                        // The controls were changed in place by both passes, so the view receives
                        // the filtered list.
                        mView.renderDetail(rowDetailData, isRefershRelevance);

                    }
                });
    }

    /**
     * Fetches the action buttons for one row in a view and hands them to renderBtns. Failures are
     * ignored, so the buttons simply do not appear.
     */
    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Requests discussions for the source id with fixed arguments 8, 1, 20 and false, plus the
     * app's version name. Only the count field of the reply is used, for the comment badge.
     */
    @Override
    public void getCommentNum(String sourceId) {
        mDiscussionViewData.getDiscussions(sourceId, 8, 1, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    /**
     * Fetches the field permissions of one view and passes the list unchanged to the view.
     */
    @Override
    public void getViewFieldPermission(String appId, String worksheetId, String viewId) {
        mWorkSheetViewData.getViewFieldPermission(appId, worksheetId, viewId)
                .compose(RxUtil.<ArrayList<WorkSheetControlPermission>>common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> controlPermissions) {
                        mView.renderWorksheetFiledPermission(controlPermissions);
                    }
                });
    }

    /**
     * Fetches a workflow instance's row with a fixed first argument of 9, through the
     * dialog-showing transformer; failures are ignored. Permission pruning follows the same rule
     * as getRowById. The hidden ids come from the row's own mWorkSheetView, and here hidden
     * controls are only flagged needRemove; their fieldPermission is left as it is.
     */
    @Override
    public void getWorkFlowDetail(String appId, String instanceId, ArrayList<WorkflowFormProperties> formProperties) {
        mWorkSheetViewData.getWorkFlowRowById(9, appId, instanceId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission sheetControlPermission : rowDetailData.controlPermissions) {
                                if (sheetControlPermission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(sheetControlPermission.controlId) || control.mDataSource.contains(sheetControlPermission.controlId)) {
                                            if (control.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                control.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId) && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                }
                            }
                        }
                        // Hands the pruned row to getWorkSheetInfo with getRowById false, no
                        // cached detail and comments enabled. The worksheet structure renders
                        // first, then this row, then the comment count.
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData, true, null, false);
                    }
                });
    }

    /**
     * Sends an action log with fixed type 4 and a parameter object carrying only the content. The
     * version flag comes from a check against "4.3.0". Every outcome is ignored, and the
     * transformer name indicates errors are not shown.
     */
    @Override
    public void addLog(String sourceId, String content) {
        mActionViewData.addLog(4, sourceId, new ActionLogRequestParam(null, content, null), OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0"))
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
                    public void onNext(Boolean success) {

                    }
                });
    }

    @Override
    public void checkRowIsViewData(final String worksheetId, final String rowId, String controlFilters, int appType, String appId) {

        // Without an app id no check is made and the record screen stays open.
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, appType, getString(R.string.title), controlFilters, appId, true)
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // When the row is outside the current view, an EventDeleteRow with the row
                        // id is posted so other screens can react, and this screen closes. Rows
                        // inside the view, and errors, leave the screen open.
                        if (!rowDetailData.isViewData) {
                            MDEventBus.getBus().post(new EventDeleteRow(rowId));
                            L.d("不在试图下需要过滤");
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Delegates the list to the data layer; position is not passed on.
     */
    @Override
    public void handleNewTableTabShow(ArrayList<WorksheetTemplateControl> list, int position) {
        mWorkSheetViewData.handleNewTableTabShow(list);
    }

    /**
     * The try block only catches exceptions thrown while the chain is being built. Errors raised
     * by the request itself go to the empty onError, so a failed load renders nothing.
     */
    @Override
    public void getCompanySubUser(final String projectId) {
        try {
            mContactViewData.getSubordinate(projectId)
                    .compose(RxUtil.<List<Contact>>common(mView))
                    .compose(this.<List<Contact>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            mView.renderSubUsers(contacts);
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyById(final String companyId) {
        try {
            // zip waits for both the company list and the company card before combining them. The
            // version flag for the list comes from a check against "5.5.0".
            Observable.zip(mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0")), mPassportViewData.getCompanyCard(companyId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                @Override
                public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                    Company company = null;
                    // Scans the full list without stopping, so when several entries share the id
                    // the last one wins and receives the card. When none matches, the result is
                    // null.
                    for (Company company1 : companies) {
                        if (company1.companyId.equals(companyId)) {
                            company1.companyCard = companyCard;
                            company = company1;
                        }
                    }
                    return company;
                }
            })
                    .compose(RxUtil.<Company>common(mView))
                    .compose(this.<Company>bindToDestroyEvent())
                    .subscribe(new Subscriber<Company>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Company company) {
                            // A null result, meaning the id was not in the list, is skipped rather
                            // than rendered.
                            if (company != null) {
                                mView.loadCurrentCompany(company);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
