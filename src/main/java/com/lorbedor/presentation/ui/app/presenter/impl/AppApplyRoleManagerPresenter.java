/*
 * Sends an approval decision (status plus message) for one application entry of an app. On success
 * it writes the new status into the passed AppApprovalRole before telling the view. The request
 * runs with a delayed dialog and is bound to the view's destroy event.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class AppApplyRoleManagerPresenter<T extends IAppApplyRoleManagerView> extends BasePresenter<T> implements IAppApplyRoleManagerPresenter {

    private final APKViewData mApkViewData;

    public AppApplyRoleManagerPresenter(
            APKViewData apkViewData
    ){
        mApkViewData = apkViewData;
    }

    @Override
    public void updateApplyStatus(AppApprovalRole appApprovalRole, String appId, int status, String message) {
        mApkViewData.editAppApplyStatus(appId, appApprovalRole.mId, status, message)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The caller's object changes only when the server returns true, keeping
                        // its status in step with the server. A false result leaves it unchanged
                        // and notifies nothing.
                        if (aBoolean) {
                            appApprovalRole.status = status;
                            mView.updateRoleStatusSuccess();
                        }
                    }
                });

    }
}
