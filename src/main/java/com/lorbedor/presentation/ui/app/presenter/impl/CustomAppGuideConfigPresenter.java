/*
 * Changes how an app's navigation is shown. updateShowMode sends the app id and mode number
 * through APKViewData and passes the server's boolean answer to the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CustomAppGuideConfigPresenter<T extends ICustomAppGuideConfigView> extends BasePresenter<T> implements ICustomAppGuideConfigPresenter {

    private final APKViewData mApkViewData;

    public CustomAppGuideConfigPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }


    @Override
    public void updateShowMode(String appId, int showMode) {
        mApkViewData.updateAppNavStyle(appId, showMode).compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // False is passed on as well, so the view itself decides how to show
                        // success or failure.
                        mView.updateModeSuccess(aBoolean);
                    }
                });
    }
}
