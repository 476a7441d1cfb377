/*
 * Drives the app library screen: it loads library entries for a project, fetches the company list
 * to open an install dialog or a single-company dialog, and installs an app into a network. Each
 * call builds an Rx chain from the view-data objects given to the constructor, applies an RxUtil
 * transformer built with mView, then bindToDestroyEvent, and hands the results to mView callbacks.
 * Install uses RxUtil.common, and the other three calls use commonWithDialogDelay.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AppLibraryListPresenter<T extends IAppLibraryListView> extends BasePresenter<T> implements IAppLibraryListPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppLibraryListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getAppLibraries(String projectId) {
        // Errors are swallowed; on failure only hiderRefresh is called from here.
        mApkViewData.getAppsLibraryInfo(projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppLibrary>>() {
                    @Override
                    public void onCompleted() {
                        // hiderRefresh runs on completion as well as on error, so the refresh
                        // indicator is cleared either way after renderLibraries.
                        mView.hiderRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppLibrary> appLibraries) {
                        mView.renderLibraries(appLibraries);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hiderRefresh();

                    }
                });

    }

    @Override
    public void getCompanies(int clickPostion) {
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
                        // clickPostion goes back unchanged, so the dialog receives the position
                        // the call was made with. On error no dialog is opened.
                        mView.showInstallAppDialog(companies,clickPostion);
                    }
                });
    }


    @Override
    public void installApp(String appId, String networkId) {
        // The sentinel id project_mine is sent as an empty network id, and the view also receives
        // the replaced value.
        if (networkId.equals("project_mine")){
            networkId = "";
        }
        // A separate final copy is needed because networkId is reassigned above, so the anonymous
        // Subscriber cannot capture it.
        final String finalProjectId = networkId;
        mApkViewData.installApp(appId, networkId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp homeAppResult) {
                        // A null result is reported as failure with no Throwable, while onError
                        // reports failure with the Throwable, so failures reach the view in either
                        // form.
                        if (homeAppResult!=null){
                            mView.installAppResult(true, homeAppResult, null, finalProjectId);
                        }else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }

                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {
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

                        // The loop does not stop at the first match. The dialog opens once for
                        // each company whose companyId equals projectId, and not at all when none
                        // match.
                        for(Company company:companies){
                            if (company.companyId.equals(projectId)){
                                mView.showWorkSheetNumDialog(company);
                            }
                        }

                    }
                });

    }

}
