/*
 * Feeds an app-picking widget screen. getApps loads the home app list, getWorkSheets loads the
 * detail of one app, and getPageList loads that app's custom pages; each result is passed to the
 * matching render method of an IWidgetSelectAppView. Every chain is bound to the presenter's
 * destroy event, and the onError and onCompleted handlers are empty, so after a failure the view
 * keeps whatever it last showed. The three calls are independent and share only the view and the
 * two view-data objects.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import rx.Observable;
import rx.Subscriber;

public class WidgetSelectAppPresenter<T extends IWidgetSelectAppView> extends BasePresenter<T> implements IWidgetSelectAppPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;

    public WidgetSelectAppPresenter(WorksheetViewData workSheetViewData, APKViewData apkViewData){
        this.mWorkSheetViewData = workSheetViewData;
        this.mApkViewData = apkViewData;
    }

    /**
     * Unlike the other two loads, this one uses RxUtil.common rather than one of the dialog
     * variants.
     */
    @Override
    public void getApps() {
        mApkViewData.getHomeApps()
                .compose(RxUtil.<HomeAppsData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    /**
     * The second argument comes from OemTypeEnumBiz, which compares against the fixed "5.1.1"
     * using the view's context, and the device's web language is passed along with it; the
     * resulting detail goes to renderAppDetail.
     */
    @Override
    public void getWorkSheets(String packageName) {
        mApkViewData.getAppDetail(packageName, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<AppDetailData>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    /**
     * The endpoint is chosen by OEM type in a fixed order. isGYJM is checked first, so it wins
     * over isLcp if both hold, and any other build uses getCustomPageList. All three calls take
     * the package name and the web language and return the same CustomPageData stream.
     */
    @Override
    public void getPageList(String packageName) {
        Observable<CustomPageData> observable;
        if (OemTypeEnumBiz.isGYJM()) {
            observable = mWorkSheetViewData.getCustomPageListSGHL(packageName, LanguageUtil.getLocalWebLang());
        } else if (OemTypeEnumBiz.isLcp()) {
            observable = mWorkSheetViewData.getCustomPageListByLCP(packageName,LanguageUtil.getLocalWebLang());
        } else {
            observable = mWorkSheetViewData.getCustomPageList(packageName,LanguageUtil.getLocalWebLang());
        }
        observable.compose(RxUtil.<CustomPageData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageData customPageData) {
                        mView.renderPageData(customPageData);
                    }
                });
    }
}
