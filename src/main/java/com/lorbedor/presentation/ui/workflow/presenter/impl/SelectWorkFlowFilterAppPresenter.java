/*
 * Fetches the home app list from the APK view data and passes each result to the view. The stream
 * is composed with RxUtil.commonWithDialogDelay, given the view, and then with the base
 * presenter's bindToDestroyEvent. An error only writes a debug log entry and does not call the
 * view.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscriber;

public class SelectWorkFlowFilterAppPresenter<T extends ISelectWorkFlowFilterAppView> extends BasePresenter<T> implements ISelectWorkFlowFilterAppPresenter {

    /**
     * Source of the home app data, supplied once through the constructor.
     */
    private final APKViewData mApkViewData;

    public SelectWorkFlowFilterAppPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getApps() {
        mApkViewData.getHomeApps().compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<HomeAppsData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.d("");
            }

            @Override
            public void onNext(HomeAppsData categoryData) {
                // The emitted HomeAppsData is passed whole, without any filtering here.
                mView.renderData(categoryData);
            }
        });
    }

}
