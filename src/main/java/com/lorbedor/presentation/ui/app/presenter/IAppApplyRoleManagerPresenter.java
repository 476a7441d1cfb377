package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Accepts or refuses applications to join an app's roles.
 */
public interface IAppApplyRoleManagerPresenter extends IPresenter {

    void updateApplyStatus(AppApprovalRole appApprovalRole, String appId, int status, String message);
}
