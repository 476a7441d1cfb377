package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyHomeAppsView extends IBaseView {
    void refreshFailed();
    void renderData(HomeAppsData data);
    void updateSortFailed();
    void showCreateAppNumberOverDialog(String appCount);
    void createAppSuccess(String projectId, CreateApp app, String appName, String appColor);
    void renderAppSetting(AppSettingWithCompanies appSetting);
}
