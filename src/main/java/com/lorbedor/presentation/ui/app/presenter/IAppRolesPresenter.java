package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Roles of an app with their members, applicants and the member's own status.
 */
public interface IAppRolesPresenter extends IPresenter {

    void getRoleWithUsers(String appId);

    void getApprovalUsers(String appId);

    void getMemberStatus(String appId);
}
