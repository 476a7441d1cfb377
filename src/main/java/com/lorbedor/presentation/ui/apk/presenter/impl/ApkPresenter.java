/*
 * Presenter that fetches the APK list from APKViewData and hands each emitted ApkOutData to the
 * view's renderApkList. The request is wrapped with RxUtil.common for the view and tied to the
 * destroy event.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IApkPresenter;
import com.lorbedor.presentation.ui.apk.view.IApkView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ApkPresenter<T extends IApkView> extends BasePresenter<T> implements IApkPresenter {

    private final APKViewData mApkViewData;

    public ApkPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getApkList() {
        // The subscription ends when the destroy event fires, so a late response after destroy
        // does not reach mView.
        mApkViewData.getApkList()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onNext(ApkOutData data) {
                        mView.renderApkList(data);
                    }
                });
    }
}
