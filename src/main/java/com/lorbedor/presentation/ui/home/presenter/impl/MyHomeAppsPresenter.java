/*
 * Drives the home apps screen: each public method starts one Rx request on the injected APK or
 * company view data, runs it through an RxUtil transformer built from the view and through
 * bindToDestroyEvent, and passes the result or failure to the view held in mView. Apart from the
 * two view-data sources the presenter keeps no state of its own, so no method relies on another
 * having run first. getAppSetting joins two sources with zip, while getAppCompanies sends the
 * company list alone through the same renderAppSetting call.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Generic over the view type so any IMyHomeAppsView subtype can be driven; mView,
 * getCurUserAccountId and bindToDestroyEvent come from BasePresenter.
 */
public class MyHomeAppsPresenter<T extends IMyHomeAppsView> extends BasePresenter<T> implements IMyHomeAppsPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;


    public MyHomeAppsPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHomeApps() {
        // Errors reach only refreshFailed; a successful emission hands the whole HomeAppsData to
        // renderData unchanged.
        mApkViewData.getHomeApps()
                .compose(RxUtil.<HomeAppsData>common(mView))
                .compose(this.<HomeAppsData>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshFailed();
                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    @Override
    public void updateSort(String projectId, String sort, String jsonForServer) {
        mApkViewData.updateAppSort(projectId, sort, jsonForServer)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateSortFailed();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Both a thrown error and a false result end in updateSortFailed, while a
                        // true result triggers no view call at all.
                        if (!success) {
                            mView.updateSortFailed();
                        }
                    }
                });
    }

    @Override
    public void createApp(String projectId, final String appName) {
        // The color is drawn once before the request, so the same value goes to createApp and
        // later to createAppSuccess; drawing it again inside onNext would give the view a
        // different color from the one sent with the request.
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, appName, "0_lego", color)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException whose errorCode is 300009 produces a view call,
                        // showCreateAppNumberOverDialog for the same projectId; any other error
                        // gets no view call from this subscriber.
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009) {
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null CreateApp emission is skipped, so createAppSuccess receives a
                        // non-null result together with the original appName and the chosen color.
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, appName, color);
                        }
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // zip emits only after both the setting and the company list have emitted, pairing them
        // one to one; if either source errors, zip forwards that error instead of a pair.
        Observable.zip(
                mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()),
                mCompanyViewData.getCompanies(),
                new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                    @Override
                    public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                        // The cast requires getCompanies to emit an ArrayList at runtime; any
                        // other List implementation would throw ClassCastException inside the zip
                        // function.
                        return new AppSettingWithCompanies(appSetting, (ArrayList<Company>) companies);
                    }
                })
                .compose(RxUtil.<AppSettingWithCompanies>common(mView))
                .compose(this.<AppSettingWithCompanies>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSettingWithCompanies>() {
                    @Override
                    public void onNext(AppSettingWithCompanies appSettingWithCompanies) {
                        mView.renderAppSetting(appSettingWithCompanies);
                    }
                });
    }

    @Override
    public void getAppCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Passes a null AppSetting with the companies, so renderAppSetting must
                        // cope with a missing setting on this path; the same ArrayList cast as in
                        // getAppSetting applies.
                        mView.renderAppSetting(new AppSettingWithCompanies(null, (ArrayList<Company>) companies));
                    }
                });
    }
}
