/*
 * Backs a role member hide setting screen with two server actions from APKViewData: changing a
 * role's member status and quitting an app. Both pass through RxUtil dialog transformers and
 * bindToDestroyEvent and report to mView. A successful quit also broadcasts refresh and exit
 * events on MDEventBus before closing the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppRoleMemberHideSettingPresenter<T extends IAppRoleMemberHideSettingView> extends BasePresenter<T> implements IAppRoleMemberHideSettingPresenter {

    private final APKViewData mApkViewData;

    public AppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    @Override
    public void updateMemberStatus(String roleId, int status) {
        mApkViewData.updateMemberStatus(roleId, status)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // Failure is reported as false together with the requested status, the same shape
                // onNext uses for the server's Boolean.
                mView.updateStatusResult(false,status);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mView.updateStatusResult(aBoolean,status);

            }
        });
    }

    @Override
    public void quitApp(AppDetailData appDetailData) {
        //退出应用
        mApkViewData.quitApp(appDetailData.appId,appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with errorCode 300008 reaches the view, as
                        // showDepartQuitError. Any other error gets no handling in this
                        // subscriber.
                        if (e instanceof APIException){
                            APIException apiException = (APIException) e;
                            switch (apiException.errorCode){
                                case 300008:
                                    mView.showDepartQuitError();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result posts no events and leaves the view open. On true, both
                        // events go out before finishView, and EventExitApp carries the id of the
                        // app that was quit.
                        if (result){
                            //刷新我的应用列表
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });

    }

}
