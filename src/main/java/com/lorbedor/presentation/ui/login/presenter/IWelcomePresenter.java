package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWelcomePresenter extends IPresenter {
    void initData();
    void gotoNextPage();
    boolean isFirstLaunch();
    void loadUser();
    void setLaunchSuccess();
}
