/*
 * Drives a library-detail screen: it fetches one library entry, fetches the company list for an
 * install prompt or a single company's dialog, and installs an app into a chosen project. Each
 * method builds an Rx chain from one of the two injected view-data sources. It applies an RxUtil
 * transformer tied to the view, then bindToDestroyEvent so the subscription ends when the view is
 * destroyed, and hands results to mView, which BasePresenter supplies. The presenter keeps no
 * state of its own beyond those two sources.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class ApkLibraryDetailPresenter<T extends IApkLibraryDetailView> extends BasePresenter<T> implements IApkLibraryDetailPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public ApkLibraryDetailPresenter(
            APKViewData apkViewData,
            CompanyViewData companyViewData
    ) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getApkLibraryDetail(String id) {
        // Only onNext reaches the view, so a failed load gives the view no callback and leaves the
        // previous content in place.
        mApkViewData.getAppLibraryDetail(id)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AppLibrary appLibraries) {
                        mView.renderLibraryDetail(appLibraries);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }
                });
    }


    @Override
    public void getCompanies() {
        // The whole company list goes to the install prompt so the user can pick a target. Errors
        // are swallowed, so on failure no prompt appears.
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
                        mView.showInstallAppDialog(companies);
                    }
                });
    }

    @Override
    public void installApp(String appId, String projectId) {
        // The literal "project_mine" is sent as an empty project id, and any other id is sent as
        // is. For example, "project_mine" sends "" and "p42" sends "p42". projectId must be
        // non-null or equals throws a NullPointerException.
        String finalProjectId;
        if (projectId.equals("project_mine")) {
            finalProjectId = "";
        } else {
            finalProjectId = projectId;
        }
        // Uses the plain common transformer rather than a dialog variant. The same finalProjectId
        // is echoed in every installAppResult call so the view knows which target the result
        // belongs to.
        mApkViewData.installApp(appId, finalProjectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports success false, no app and the thrown error.
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp app) {
                        // A null HomeApp is reported as a failure with a null error, so the view
                        // can tell an empty result apart from a thrown error.
                        if (app != null) {
                            mView.installAppResult(true, app, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }

                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String id) {
        // Fetches every company and filters on the client side instead of requesting one by id.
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
                        // Each company whose companyId equals id opens the dialog, so a duplicate
                        // id opens it twice and no match shows nothing. A null companyId would
                        // throw.
                        for (Company company : companies) {
                            if (company.companyId.equals(id)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
