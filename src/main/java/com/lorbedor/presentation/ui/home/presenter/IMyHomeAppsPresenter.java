package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyHomeAppsPresenter extends IPresenter {
    void updateSort(String projectId, String sort, String jsonForServer);
    void createApp(String projectId, String appName);
    void getHomeApps();
    void getAppSetting();
    void getAppCompanies();
}
