/*
 * Backs an app's detail screen using three sources. APKViewData serves app requests (apply,
 * worksheet status, copy, detail, leaving debug mode), CompanyViewData serves company lookups and
 * the user's watermark, and ActionViewData writes a log entry. Each asynchronous method builds an
 * Rx chain, applies an RxUtil transformer tied to mView and bindToDestroyEvent, and delivers
 * results to mView. getUserWaterMark is the one synchronous method and returns its string
 * directly. Both detail loading and the debug-mode exit call renderAppDetailData(null) on error,
 * so the view has to accept a null detail.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class AppDetailPresenter<T extends IAppDetailView> extends BasePresenter<T> implements IAppDetailPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;
    private final ActionViewData mActionViewData;

    public AppDetailPresenter(
            APKViewData apkViewData,
            CompanyViewData companyViewData,
            ActionViewData actionViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
        mActionViewData = actionViewData;
    }

    @Override
    public void addAppApply(String appId) {
        // Sends an empty second argument. A true result shows the success message and false shows
        // the failure message.
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });

    }

    @Override
    public void getCompanyByIdAndShowDialog(String id) {
        // Loads every company and matches on the client. Each company whose companyId equals id
        // opens the dialog, so no match shows nothing and a duplicate opens it twice. Errors are
        // swallowed.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(id)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void updateWorkSheetStatus(String appId, final AppWorkSheet appWorkSheet) {
        // Toggle rule: a current status of 1 requests 2, and anything else requests 1.
        int status;
        if (appWorkSheet.status == 1) {
            status = 2;
        } else {
            status = 1;
        }
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId, status)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Applies the same flip locally only after a true response, so the
                            // object ends up holding the status that was sent.
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void copyApp(AppDetailData data) {
        // The copy's name is the source name plus "-" plus the localized copy string, so "Sales"
        // becomes "Sales-" followed by that text. onNext receives the new app's id.
        mApkViewData.copyApp(data.appId, data.name + "-" + mView.context().getString(R.string.copy))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only APIException failures reach showCopyFailed; any other error gives
                        // the view no callback.
                        if (e instanceof APIException) {
                            mView.showCopyFailed((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(String appId) {
                        mView.copyAppResult(appId);
                    }
                });
    }

    @Override
    public void getAppInfo(String str) {
        // Unlike the settings presenter, a failed load renders a null detail instead of leaving
        // the screen as it was.
        mApkViewData.getAppDetail(str, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderAppDetailData(null);
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetailData(appDetailData);
                    }
                });
    }

    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // Resolves the company for projectId. A null result is skipped, so the watermark view is
        // rendered only when a company is found. Errors are swallowed.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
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
        // With no current user the result is the empty string. getCurUser() is called twice, so
        // the check relies on it returning the same user both times.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        } else {
            return "";
        }
    }

    @Override
    public void addLog(String content) {
        // Writes a log entry with 1, the content, a null third argument and an OemTypeEnumBiz flag
        // checked against "4.3.0". The no-error transformer and empty callbacks mean neither
        // success nor failure reaches the user.
        mActionViewData.addLog(1, content, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0"))
                .compose(RxUtil.commonNoShowError(mView))
                .compose(bindToDestroyEvent())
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

    @Override
    public void quitDebugModel(String appId) {
        // Sends a null second argument. The boolean result goes to refreshDebugView unchanged, so
        // false also triggers a refresh. An error renders a null detail, as a failed getAppInfo
        // does.
        mApkViewData.quitDebugModel(appId, null)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.renderAppDetailData(null);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.refreshDebugView(aBoolean);
                    }
                });
    }
}
