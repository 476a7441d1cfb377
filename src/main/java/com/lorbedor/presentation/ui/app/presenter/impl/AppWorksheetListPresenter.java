/*
 * Drives the screen that shows one app and its worksheets. Each public method starts one request
 * through APKViewData or CompanyViewData, passes it through RxUtil's transformer with the attached
 * view and binds it to the presenter's destroy event. The result goes back to the view through
 * callbacks on IAppWorksheetListView. Some methods also change the given model objects or local
 * preferences after a successful call. Delete and quit post EventRefreshAppsList so that other
 * screens can reload. The view must be attached before any method is called, since the pipelines
 * read mView.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.toast.IToastor;
import com.dalteza.assist.L;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * The view type is a type parameter, so subclasses of the view interface can be used while the
 * calls stay typed.
 */
public class AppWorksheetListPresenter<T extends IAppWorksheetListView> extends BasePresenter<T>
        implements IAppWorksheetListPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppWorksheetListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void updateWorkSheetStatus(final String appId, final AppWorkSheet appWorkSheet, final AppSection appSection) {
        // The status is worked out in a local variable first, because the anonymous subscriber can
        // only capture a final variable.
        int temp;
        // Statuses 1 and 3 switch to 2, and every other value switches to 1. For example, 3
        // becomes 2 and 2 becomes 1, and 0 also becomes 1.
        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
            temp = 2;
        } else {
            temp = 1;
        }
        final int status = temp;
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId, status).compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean data) {
                        if (data) {
                            // The worksheet object is changed only after the server confirms. The
                            // view then gets the same instance, which now holds the new status.
                            appWorkSheet.status = status;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        mApkViewData.addAppApply(appId, "").compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    @Override
    public void getAppDetail(final String appId) {
        // The second argument comes from a platform/version check against "5.1.1", and the third
        // is the local web language. Both are passed through unchanged.
        mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                .flatMap(new Func1<AppDetailData, Observable<AppDetailData>>() {
                    @Override
                    public Observable<AppDetailData> call(final AppDetailData appDetailData) {
                        // When members are always shown, the detail is passed on without a second
                        // request. Otherwise the member status is fetched first, and the same
                        // detail is emitted after it.
                        if (appDetailData.isMemberAlwaysShow()) {
                            return Observable.just(appDetailData);
                        } else {
                            return mApkViewData.getMemberStatus(appId).flatMap(new Func1<Integer, Observable<AppDetailData>>() {
                                @Override
                                public Observable<AppDetailData> call(Integer memberStatus) {
                                    // Members are hidden unless the status is exactly 1. A null
                                    // status or a value of 2 hides them. This runs before the
                                    // detail reaches onNext, so the flag is set before
                                    // renderAppDetail.
                                    mView.setHideMember(memberStatus == null || memberStatus != 1);
                                    return Observable.just(appDetailData);
                                }
                            });
                        }
                    }
                })
                .compose(RxUtil.<AppDetailData>commonWithDialogDelay(mView))
                .compose(this.<AppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    // The refresh indicator is stopped on every failure. The error view appears
                    // only for APIException, so other failures leave the current content in place.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                        if (e instanceof APIException) {
                            mView.showErrorView(e);
                        }
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    @Override
    public void addWorkSheet(final String appId, final String appSectionId, final String workSheetName) {
        // The new worksheet is created in the given section under the given name. The literal
        // "table" is passed through as the fourth argument.
        mApkViewData.addWorkSheet(appId, appSectionId, workSheetName, "table")
                .compose(RxUtil.<NewCreateWorkSheet>commonWithDialog(mView))
                .compose(this.<NewCreateWorkSheet>bindToDestroyEvent())
                .subscribe(new Subscriber<NewCreateWorkSheet>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            APIException exception = (APIException) e;
                            // Error code 300010 opens the count dialog and 9998 opens the
                            // company-expired dialog. Any other error shows nothing to the user.
                            if(exception.errorCode == 300010){
                                mView.showNumErrorDialog();
                            }else if(exception.errorCode == 9998){
                                mView.showCompanyExpiredDialog();
                            }
                        }
                        L.d("");
                    }

                    @Override
                    public void onNext(NewCreateWorkSheet newCreateWorkSheet) {
                        // A missing response or an empty workSheetId is ignored. The section id
                        // and name captured from the call are passed to the view, so it knows
                        // where to insert the new sheet.
                        if (newCreateWorkSheet == null || TextUtils.isEmpty(newCreateWorkSheet.workSheetId)) {
                            return;
                        }
                        mView.renderNewCreateWorkSheet(appSectionId, newCreateWorkSheet, workSheetName);
                    }
                });
    }

    @Override
    public void markApp(final AppDetailData appDetailData) {
        // The request asks for the opposite of the current isMarked value. The flag is not changed
        // here.
        mApkViewData.markApp(appDetailData.appId, !appDetailData.isMarked, appDetailData.projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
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
                            mView.markAppSuccess();
                            IToastor toastor = util().toastor();
                            // The tip is chosen from appDetailData.isMarked as it stands after
                            // markAppSuccess. Which text appears therefore depends on whether the
                            // view has already flipped that flag.
                            toastor.showToast(appDetailData.isMarked ? getString(R.string.row_favorite_tip) :
                                    getString(R.string.cancel_row_favorite_tip));
                        }
                    }
                });
    }

    @Override
    public void quitApp(final AppDetailData appDetailData) {
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            APIException exception = (APIException) e;
                            // Only error code 300008 opens a dialog, through showDepartQuitError.
                            // Other errors are not shown.
                            if (exception.errorCode == 300008) {
                                mView.showDepartQuitError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The refresh event is posted before the view closes. The app list
                            // then reloads without this app.
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        mCompanyViewData.getCompanies().compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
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
                        // The full company list is scanned. The dialog opens once for each company
                        // whose id equals projectId, and never opens if none matches.
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void copyApp(AppDetailData appDetailData) {
        // The copy is named after the original with a dash and the localized copy string. An app
        // named Sales becomes "Sales-" followed by that string.
        mApkViewData.copyApp(appDetailData.appId, appDetailData.name + "-" + mView.context().getString(R.string.copy)).compose(RxUtil.<String>commonWithDialog(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            // Only APIException reaches showCopyFailed. Other errors stay silent.
                            mView.showCopyFailed((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        mView.copyAppResult(s);
                    }
                });
    }

    @Override
    public void deleteApp(final String appId, String projectId) {
        mApkViewData.deleteApp(appId, projectId).compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void updateHideState(final AppDetailData appDetailData, final boolean isCanShow) {
        // The name, description and icon are sent again as they are, and only isCanShow changes.
        // The three null arguments are passed through unchanged.
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, appDetailData.name, appDetailData.description,
                appDetailData.icon, null, null, null, isCanShow)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeHideState(isCanShow);
                            // The preference is written only after the server accepts the change.
                            // The key is built per app: appId a1 gives "Show_worksheet_hided"
                            // followed by a1.
                            util().preferenceManager().put("Show_worksheet_hided" + appDetailData.appId, isCanShow);
                        }
                    }
                });
    }
}
