package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A member's hidden/shown status in an app.
 */
public interface IAppRoleMemberHideSettingView extends IBaseView {

    void updateStatusResult(boolean result, int errorType);

    void showDepartQuitError();
}
