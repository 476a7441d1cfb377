package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Member status (hidden or shown) in an app, and leaving the app.
 */
public interface IAppRoleMemberHideSettingPresenter extends IPresenter {

    void updateMemberStatus(String roleId, int status);

    void quitApp(AppDetailData appDetailData);
}
