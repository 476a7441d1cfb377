/*
 * Loads the account's extended apps, splits them into apps that can open on the phone and apps
 * that cannot, and opens a chosen app either natively with an access token or as a web page by its
 * callback url. initData runs the load through two map steps. The first flattens the personal apps
 * and the company app groups into one list of CompanyApps. The second passes each group to
 * classifyApps, which fills two lists that reach the view together. getAppToken and
 * getAppCallbackUrl are independent one-shot requests that each end in a single view call.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ExtendAppsPresenter<T extends IExtendAppsView> extends BasePresenter<T> implements IExtendAppsPresenter {
    /**
     * Source of app lists, tokens and callback urls; set once by the constructor and used by all
     * three request methods.
     */
    ApplicationViewData mApplicationViewData;

    public ExtendAppsPresenter(ApplicationViewData mApplicationViewData) {
        this.mApplicationViewData = mApplicationViewData;
    }

    @Override
    public void initData() {
        mApplicationViewData.getAccountApps()
                .map(new Func1<AccountApps, List<CompanyApps>>() {
                    @Override
                    public List<CompanyApps> call(AccountApps accountApps) {
                        List<CompanyApps> companyAppsList = new ArrayList<>();
                        // Personal apps are wrapped in one CompanyApps group added first, so they
                        // come before every company group in the lists built below.
                        if (accountApps.hasPersonalApps()) {
                            companyAppsList.add(new CompanyApps(accountApps.personalApps));
                        }
                        if (accountApps.hasCompanyApps()) {
                            companyAppsList.addAll(accountApps.companyApps);
                        }
                        return companyAppsList;
                    }
                })
                .map(new Func1<List<CompanyApps>, Pair<List<CompanyApps>, List<CompanyApps>>>() {
                    @Override
                    public Pair<List<CompanyApps>, List<CompanyApps>> call(List<CompanyApps> companyAppses) {
                        List<CompanyApps> selected = new ArrayList<CompanyApps>();
                        List<CompanyApps> unSelected = new ArrayList<CompanyApps>();
                        // Groups are classified in input order, so each output list keeps the
                        // order of the groups it receives.
                        for (CompanyApps companyApps : companyAppses) {
                            classifyApps(companyApps, selected, unSelected);
                        }
                        // first holds the groups with apps that open on the phone, second holds
                        // the rest; either list can be empty.
                        return Pair.create(selected, unSelected);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Pair<List<CompanyApps>, List<CompanyApps>>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Pair<List<CompanyApps>, List<CompanyApps>>>() {
                    @Override
                    public void onNext(Pair<List<CompanyApps>, List<CompanyApps>> listPair) {
                        mView.renderApps(listPair.first, listPair.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets null for both lists rather than empty lists, so
                        // renderApps has to handle null.
                        mView.renderApps(null,null);
                    }
                });
    }



    @Override
    public void getAppToken(String accountId,final String appId,final String appPackage,final String appActivity) {
        // The view data takes the app id first and the account id second, the reverse of this
        // method's parameters. On success the token goes to the view together with the package and
        // activity it was called with.
        mApplicationViewData.getAppToken(appId,accountId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AppAuthEntity>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                    @Override
                    public void onNext(AppAuthEntity appAuthEntity) {
                        mView.openInstalledApp(appAuthEntity.accessToken,appPackage,appActivity);
                    }
                });
    }

    @Override
    public void getAppCallbackUrl(String accountId, String appId) {
        // Same argument swap as in getAppToken; the returned url goes to the view to open as a web
        // app.
        mApplicationViewData.getAppCallback(appId,accountId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AppCallbackUrl>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<AppCallbackUrl>() {
                    @Override
                    public void onNext(AppCallbackUrl appCallbackUrl) {
                        mView.openWebApp(appCallbackUrl.url);
                    }
                });
    }

    /**
     * Splits one group's apps into new groups built from the source group and a filtered app list.
     * A group holding both kinds of apps ends up in both output lists, and a side that gets no
     * apps adds nothing. For example, a company with app A, whose applicationAvailable is true,
     * and app B, which has neither that nor a callback url, adds a group with A to selected and a
     * group with B to unSelected.
     */
    private void classifyApps(
            final CompanyApps companyApps,final List<CompanyApps> selected,final  List<CompanyApps> unSelected) {
        List<ExtendedApp> selectedApps = new ArrayList<>();

        List<ExtendedApp> unselectedApps = new ArrayList<>();
        // an app that opens on the phone (an Android app or a web app with a callback url) goes into
        // the selected group; any other app does not support mobile and goes into the unselected one
        for(ExtendedApp input:companyApps.apps){
            if (input.applicationAvailable() || !TextUtils.isEmpty(input.callbackUrl)) {
                selectedApps.add(input);
            } else {
                unselectedApps.add(input);
            }
        }

        if (selectedApps.size() > 0) {
            selected.add(
                    new CompanyApps(companyApps, selectedApps));
        }

        if (unselectedApps.size() > 0) {
            unSelected.add(
                    new CompanyApps(companyApps, unselectedApps));
        }
    }

}
