/*
 * Drives the home app-group detail screen: it loads a group's details, creates apps either on
 * their own or inside a group, saves drag reorders, and prepares app-setting and company data for
 * the view. Each request comes from mApkViewData or mCompanyViewData, passes through an RxUtil
 * transformer that ties loading dialogs or error display to mView, and is bound to the presenter's
 * destroy event. Results return through IHomeGroupDetailView callbacks. The presenter keeps no
 * state beyond its two injected data sources and the mView supplied by BasePresenter.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeGroupDetailView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class HomeGroupDetailPresenter<T extends IHomeGroupDetailView> extends BasePresenter<T> implements IHomeGroupDetailPresenter {
    /**
     * Supplies every app and group request. It is set once in the constructor and never replaced.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getAppSetting in private OEM builds, to read the local app setting and the
     * company list.
     */
    private final CompanyViewData mCompanyViewData;

    public HomeGroupDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * homeGroup must be non-null, because its id and groupType are read before any request is
     * made.
     */
    @Override
    public void getGroupDetail(HomeAppGroup homeGroup, String projectId) {
        // postRefresh(false) runs on successful completion and on failure, so the refresh
        // indicator is always cleared.
        mApkViewData.getHomeAppGroupDetail(homeGroup.id, homeGroup.groupType, projectId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<HomeAppGroup>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppGroup>() {
                    @Override
                    public void onCompleted() {
                        mView.postRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefresh(false);
                    }

                    @Override
                    public void onNext(HomeAppGroup o) {
                        // Each emitted group is handed to the view as it arrives.
                        mView.renderHomeGroup(o);
                    }
                });
    }

    @Override
    public void createApp(final String projectId, final String name) {
        // The color is picked before the request, so the value sent to the server is the same one
        // later passed to createAppSuccess.
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, name, "0_lego", color)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException carrying this exact errorCode produces a callback
                        // here, and it opens the dialog from showCreateAppNumberOverDialog. Any
                        // other failure gets no handling in this subscriber beyond what
                        // commonWithDialog adds.
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009) {
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null result is ignored. The trailing null tells the view that the app
                        // was not created inside a group.
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, name, color, null);
                        }
                    }
                });
    }

    @Override
    public void createGroupApp(final String projectId, final String name, final HomeAppGroup homeGroup) {
        final String color = HomeAppUtils.getRandomColorStr();
        // Works like createApp, but also sends the group's id and type, so homeGroup must be
        // non-null.
        mApkViewData.createAppByGroup(projectId, name, "0_lego", color, homeGroup.id, homeGroup.groupType)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009) {
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        if (createApp != null) {
                            // Passing homeGroup lets the success callback know which group the new
                            // app belongs to.
                            mView.createAppSuccess(projectId, createApp, name, color, homeGroup);
                        }
                    }
                });
    }

    @Override
    public void updateSort(String projectId, String fromId, String toId, HomeAppGroup homeAppGroup) {
        // Picks the endpoint. The group-scoped sort runs only for a non-null group with a
        // non-empty id. A null group, or a group whose id is null or "", falls back to the
        // project-level updateAppSort. For example, a group with id "" uses updateAppSort.
        if (homeAppGroup != null && !TextUtils.isEmpty(homeAppGroup.id)) {
            mApkViewData.updateAppSortByGroup(projectId, fromId, toId, homeAppGroup.id).compose(RxUtil.commonWithDialogDelay(mView))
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
                            // A false result is handled the same way as a failed request: both end
                            // in updateSortFailed.
                            if (!success) {
                                mView.updateSortFailed();
                            } else {
                                mView.updateSortSuccess();
                            }
                        }
                    });
        } else {
            mApkViewData.updateAppSort(projectId, fromId, toId).compose(RxUtil.commonWithDialogDelay(mView))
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
                        public void onNext(Boolean aBoolean) {
                            // Same rule as the group branch: false and errors both report
                            // updateSortFailed.
                            if (!aBoolean) {
                                mView.updateSortFailed();
                            } else {
                                mView.updateSortSuccess();
                            }
                        }
                    });
        }
    }

    @Override
    public void getAppSetting() {
        // In private OEM builds, the current user's locally stored setting and the company list
        // are paired with zip. A result is emitted only once both sources have produced a value.
        if (OemTypeEnumBiz.isPrivate()) {
            Observable.zip(
                    mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()),
                    mCompanyViewData.getCompanies(),
                    new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                        @Override
                        public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                            // The companies list is cast because the AppSettingWithCompanies
                            // constructor takes an ArrayList.
                            return new AppSettingWithCompanies(appSetting, (ArrayList<Company>) companies);
                        }
                    }).compose(RxUtil.<AppSettingWithCompanies>common(mView))
                    .compose(this.<AppSettingWithCompanies>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<AppSettingWithCompanies>() {
                        @Override
                        public void onNext(AppSettingWithCompanies appSettingWithCompanies) {
                            mView.renderAppSetting(appSettingWithCompanies);
                        }
                    });
        } else {
            // In other builds no request is made. The view gets a null setting and a one-item
            // company list holding only its selected company, and it is rendered synchronously on
            // the calling thread.
            AppSettingWithCompanies appSettingWithCompanies = new AppSettingWithCompanies();
            appSettingWithCompanies.mAppSetting = null;
            appSettingWithCompanies.mCompanies = new ArrayList<>();
            appSettingWithCompanies.mCompanies.add(mView.getSelectCompany());
            mView.renderAppSetting(appSettingWithCompanies);
        }
    }
}
