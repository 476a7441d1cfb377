package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IExtendAppsPresenter extends IPresenter {
    void initData();
    void getAppCallbackUrl(String accountId, String appId);
    void getAppToken(String accountId,String appId,String appPackage,String appActivity);
}
