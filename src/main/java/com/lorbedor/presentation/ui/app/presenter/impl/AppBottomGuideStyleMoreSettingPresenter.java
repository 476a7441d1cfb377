/*
 * Backs an app settings screen: it toggles a worksheet between two status codes, reloads the app
 * detail, and switches whether hidden worksheets are shown. Each method sends one request through
 * APKViewData, wraps it with an RxUtil dialog transformer and bindToDestroyEvent, and reports to
 * mView. The worksheet status and the stored visibility flag change only after the server returns
 * true.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppBottomGuideStyleMoreSettingPresenter<T extends IAppBottomGuideStyleMoreSettingView> extends BasePresenter<T>
    implements IAppBottomGuideStyleMoreSettingPresenter {

    private final APKViewData mApkViewData;

    public AppBottomGuideStyleMoreSettingPresenter(
            APKViewData apkViewData
    ){
        mApkViewData = apkViewData;
    }

    @Override
    public void updateWorkSheetStatus(String appId, final AppWorkSheet appWorkSheet) {
        // The requested status alternates between 1 and 2: a current value of 1 sends 2, and any
        // other value, such as 2 or 0, sends 1.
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
                            // Flipped by the same rule as the request, so after success the object
                            // holds the value that was sent; for example, 1 becomes 2 and 3
                            // becomes 1.
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void getAppInfo(String str) {
        // The second argument is an OemTypeEnumBiz flag checked against "5.1.1" and the third is
        // the local web language; both are recomputed on every call.
        mApkViewData.getAppDetail(str, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is cleared on completion and on error.
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetailData(appDetailData);
                    }
                });
    }

    @Override
    public void updateHideState(final AppDetailData appDetailData, final boolean ifShow) {
        // Resends the current name, description and icon from appDetailData and nulls for the next
        // three arguments, so ifShow is the value being changed.
        mApkViewData.editApp(
                appDetailData.projectId,
                appDetailData.appId,
                appDetailData.name,
                appDetailData.description,
                appDetailData.icon,
                null,
                null,
                null,
                ifShow)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeHideState(ifShow);
                            // Persists the flag per app under "Show_worksheet_hided" followed by
                            // the appId; for example, app "a1" is stored under
                            // "Show_worksheet_hideda1". Because this runs only after a true
                            // response, a failed edit keeps the old stored value.
                            util().preferenceManager().put("Show_worksheet_hided" + appDetailData.appId, ifShow);
                        }
                    }
                });
    }
}
