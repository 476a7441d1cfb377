/*
 * Turns links opened in a web page into in-app actions: knowledge nodes, task details, worksheet
 * shares, app library installs, worksheet or custom pages, record creation from parsed work report
 * links, and OAuth2 page reloads. Each public method starts one request, or zips several, through
 * one of the six view-data objects set in the constructor. It composes an RxUtil wrapper for the
 * view and bindToDestroyEvent, then reports the result back through mView callbacks. Some flows
 * hand off to the view in steps: getNodeDetail passes folder nodes to the view's getUserRootExist,
 * and getAppLibraryDetail and getCompanies feed the library and install dialogs.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.AppSimpleInfoAndRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.login.Oauth2Url;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * WebView页面超链接跳转明道，关联相关操作
 */
public class WebViewPresenter<T extends IWebView> extends BasePresenter<T> implements IWebViewPresenter{

    /**
     * Source of knowledge node details for both getNodeDetail and getUserRootExist; each of the
     * two issues the same getNodeDetail request.
     */
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Used only by getDetailByUrl, which resolves a shared detail url into a Node.
     */
    private final TaskViewData mTaskViewData;
    /**
     * Serves share lookups, field permissions, worksheet details, custom page names and button
     * lookups.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Serves app library detail, app install, app detail and the app summary that maps a worksheet
     * id to its app id.
     */
    private final APKViewData mApkViewData;
    /**
     * Company list used both to offer install targets and to find one company by id.
     */
    private final CompanyViewData mCompanyViewData;
    /**
     * Used only to fetch the OAuth2 url that replaces the page currently shown.
     */
    private final CurUserViewData mCurUserViewData;

    /**
     * All six collaborators come from the caller and are stored without null checks; each method
     * dereferences its own field on first use.
     */
    public WebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData,
                            WorksheetViewData workSheetViewData, APKViewData apkViewData,
                            CompanyViewData companyViewData, CurUserViewData curUserViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mTaskViewData = taskViewData;
        this.mWorkSheetViewData = workSheetViewData;
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
        this.mCurUserViewData = curUserViewData;
    }

    /**
     * 根据nodeId查询是否可以跳转
     *
     * @param nodeId nodeId
     */
    @Override
    public void getNodeDetail(String nodeId) {
        // Node type 2 opens the node detail, and type 1 goes to the view's getUserRootExist with
        // true. A non-empty node of any other type gets no callback, so the page stays as it is. A
        // null node or an empty node_id is treated as a closed share and reported through
        // noPermission, the same as a request error.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // 分享没有关闭才允许打开
                        if (node != null && !TextUtils.isEmpty(node.node_id)) {
                            if (node.type == 2) {
                                mView.jumpToNodeDetail(node);
                            }
                            else if (node.type == 1) {
                                mView.getUserRootExist(true, node);
                            }
                        } else {
                            Toastor.showToast(mView.context(), R.string.folder_closed_share);
                            mView.noPermission();
                        }
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }
                });
    }

    /**
     * 根据nodeId获取当前节点详情，并判断权限
     *
     * @param nodeId nodeId
     */
    @Override
    public void getUserRootExist(String nodeId) {
        // Unlike getNodeDetail, only visible_type 4 lets the folder open. Any other visibility
        // shows the no_permission toast and closes the page with finishView. A request error
        // instead calls noPermission, so the two failure paths end differently.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4) {
                            mView.openNodeFolder(node);
                        } else {
                            Toastor.showToast(mView.context(), getString(R.string.no_permission));
                            mView.finishView();
                        }
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }
                });
    }

    /**
     * 通过url获取当前节点详情
     *
     * @param url 当前分享的详情url
     */
    @Override
    public void getDetailByUrl(String url) {
        // A null node is silently ignored and the page stays open. A failed lookup shows the error
        // message and closes the page.
        mTaskViewData.getDetailByUrl(url)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (node != null)
                            mView.getDetailBuUrl(node);
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }
                });
    }

    /**
     * 通过分享id获取工作表分享信息，并跳转到工作表或记录详情
     *
     * @param shareId 分享id
     */
    @Override
    public void getShareInfoByShareId(String shareId) {
        // The share ids decide the target. An empty rowId means the whole worksheet was shared and
        // opens the list for worksheetId, appId and viewId. A non-empty rowId passes the full ids
        // object to the record detail page. A null result closes the page, while onError does
        // nothing, so a failed lookup leaves the page open.
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds == null) {
                            mView.finishView();
                            return;
                        }
                        if (TextUtils.isEmpty(workSheetShareIds.rowId)) {
                            mView.jumpToWorkSheetListActivity(workSheetShareIds.worksheetId, workSheetShareIds.appId, workSheetShareIds.viewId);
                        } else {
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getAppLibraryDetail(String libraryId) {

        // The fetched library goes straight to showLibraryDialog. On error the message is shown
        // and the page is closed.
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }
                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        mView.showLibraryDialog(appLibrary);
                    }
                });
    }

    @Override
    public void getCompanies(AppLibrary appLibrary) {

        // The appLibrary argument plays no part in the request. It is only handed back with the
        // company list to showInstallAppDialog, so the dialog knows which library to install. On
        // error the page closes with no message.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, appLibrary);
                    }
                });
    }

    @Override
    public void installApp(String appId, String projectId) {

        // The id "project_mine" is sent as an empty project id. For example, installApp("a",
        // "project_mine") requests with "" and later reports "" to installAppResult. projectId
        // must be non-null, since equals is called on it.
        if (projectId.equals("project_mine")) {
            projectId = "";
        }
        // projectId is reassigned above, so it is not effectively final and the anonymous
        // subscriber cannot capture it. This copy holds the value actually sent.
        String finalProjectId = projectId;
        mApkViewData.installApp(appId, projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // An error is reported as a failure with the throwable, and no HomeApp.
                        mView.installAppResult(false, null, e, finalProjectId);
                    }
                    @Override
                    public void onNext(HomeApp homeApp) {
                        // A null HomeApp is also a failure, but with no throwable.
                        // installAppResult can tell it apart from a request error by the null
                        // third argument.
                        if (homeApp != null) {
                            mView.installAppResult(true, homeApp, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfo(String appId, String workSheetId, String viewId) {

        // zip waits until field permissions, app detail and worksheet detail have each emitted,
        // then pairs them into one object. An error from any of the three goes to onError, which
        // logs it, shows it and closes the page.
        Observable.zip(
                mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""),
                mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang()),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context()),
                new Func3<ArrayList<WorkSheetControlPermission>, AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                        // The constructor takes its arguments in the order detail, permissions,
                        // app data, which differs from the order of the zipped sources.
                        return new AppDetailDataWorksheetData(workSheetDetail, workSheetControlPermissions, appDetailData);
                    }
                }
        )
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {

                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }
                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // Only result code 1 builds the worksheet. Any other code opens the row
                        // error page with that code and the worksheet id, then closes this page.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode != 1) {
                            Bundler
                                .workSheetRowErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode)
                                    .mWorksheetId(workSheetId)
                                    .start(mView.context());
                            mView.finishView();
                        } else {
                            mView.createWorkSheet(appDetailDataWorksheetData, appId, workSheetId, viewId);
                        }
                    }
                });

    }

    @Override
    public void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId) {

        // Result code 4 switches to the custom page flow through getPageName. Any other result,
        // including a null detail, opens the worksheet tab with the current view and this page's
        // share url. An APIException with code 99999 also leads to getPageName, while every other
        // error is ignored.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    // A per-subscription flag set in onNext before getPageName starts. onCompleted
                    // reads it, so this page stays open until getPageName's own onNext starts the
                    // custom page.
                    private boolean mPageLookupStarted;
                    @Override
                    public void onCompleted() {
                        // This page is closed once the request completes, after onNext has already
                        // started the next page; when onNext started the page name lookup, or on
                        // the error path, which does not reach here, only getPageName closes it.
                        if (!mPageLookupStarted) {
                            mView.finishView();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException
                                && ((APIException) e).errorCode == 99999) {
                            getPageName(workSheetId);
                        }
                    }
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // The null check sends a null detail down the else branch, so it opens the
                        // worksheet tab instead of the custom page.
                        if (workSheetDetail != null && workSheetDetail.mResultCode == 4) {
                            mPageLookupStarted = true;
                            getPageName(workSheetId);
                        } else {
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), viewId)
                                    .mCurrentViewId(currentViewId)
                                    .mShareUrl(mView.getShareUrl())
                                    .start(mView.context());
                        }
                    }
                });
    }

    /**
     * Shared by both custom page paths in getWorkSheetDetailInfoOrCustomPage. Only onNext is
     * overridden here: it opens the custom page built from the worksheet id and the returned name,
     * then closes this page.
     */
    private void getPageName(String workSheetId) {
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        Bundler.customPageActivity(new AppWorkSheet(workSheetId, pageName))
                                .start(mView.context());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {

        // The whole company list is fetched and scanned linearly for projectId. Each company whose
        // id matches triggers showWorkSheetNumDialog, so no match shows nothing and duplicate ids
        // would show the dialog more than once. Errors are ignored.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {

        mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onNext(AppDetailData appDetailData) {

                    }
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult parseResult) {

        // An empty button id means a plain new record: only the app summary is fetched, and the
        // row is created with a null button. Otherwise the app summary and the button are fetched
        // together, so the record is created through that button.
        if (TextUtils.isEmpty(parseResult.mBtnId)) {
            mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppSimpleInfo>() {
                        @Override
                        public void onNext(AppSimpleInfo appSimpleInfo) {
                            // The app id and worksheet id come from the response, and only the
                            // view id comes from the parsed link.
                            mView.createRowByAppSimpleInfo(appSimpleInfo.appId, appSimpleInfo.mWorkSheetId, parseResult.mViewId, null);
                        }
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // zip emits only after both requests succeed. The row is created only when the pair
            // and both of its parts are non-null, and any other outcome, including errors, does
            // nothing.
            Observable.zip(
                    mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId),
                    mWorkSheetViewData.getWorksheetBtnByID(parseResult.mWorkSheetId, parseResult.mBtnId),
                    new Func2<AppSimpleInfo, WorkSheetRowBtn, AppSimpleInfoAndRowBtn>() {
                        @Override
                        public AppSimpleInfoAndRowBtn call(AppSimpleInfo appSimpleInfo, WorkSheetRowBtn workSheetRowBtn) {
                            return new AppSimpleInfoAndRowBtn(appSimpleInfo, workSheetRowBtn);
                        }
                    }
            ).compose(RxUtil.commonWithDialogDelay(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<AppSimpleInfoAndRowBtn>() {
                @Override
                public void onNext(AppSimpleInfoAndRowBtn appSimpleInfoAndRowBtn) {
                    if (appSimpleInfoAndRowBtn != null && appSimpleInfoAndRowBtn.mAppSimpleInfo != null && appSimpleInfoAndRowBtn.mWorkSheetRowBtn != null) {
                        mView.createRowByAppSimpleInfo(appSimpleInfoAndRowBtn.mAppSimpleInfo.appId, appSimpleInfoAndRowBtn.mAppSimpleInfo.mWorkSheetId, parseResult.mViewId, appSimpleInfoAndRowBtn.mWorkSheetRowBtn);
                    }
                }
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void getWorkSheetDetailInfoAndCreateRow(String workSheetId, String viewId, WorkSheetRowBtn rowBtn) {

        // No app id is sent with this request. The detail, button and view id are handed to
        // renderWorkSheetDetail, which draws the record form.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, rowBtn, viewId);
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfoWithChartId(String workSheetId, String currentViewId, String chartId) {

        // The caller supplies no app id, so the tab is opened with the appId found in the returned
        // detail. currentViewId serves both as the view id and as the current view. chartId is
        // passed through to the opened page.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(workSheetId), currentViewId)
                                .mCurrentViewId(currentViewId)
                                .mChartId(chartId)
                                .start(mView.context());
                    }
                });
    }

    @Override
    public void getAppOauth2Url(String projectId, String appId, String redirectUrl) {
        // A non-null result replaces the page with the returned url. A null result or an error
        // leaves the current page loaded.
        mCurUserViewData.getAppOauth2Url(null, projectId, redirectUrl)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Oauth2Url>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Oauth2Url oauth2Url) {
                        if (oauth2Url != null) {
                            mView.reloadUrl(oauth2Url.url);
                        }
                    }
                });
    }
}
