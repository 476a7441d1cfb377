package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeGroupDetailView extends IBaseView {
    void postRefresh(boolean refresh);
    void renderHomeGroup(HomeAppGroup homeGroup);
    void showCreateAppNumberOverDialog(String projectId);
    void createAppSuccess(String projectId, CreateApp app, String appName, String appIconColor, HomeAppGroup homeGroup);
    void updateSortFailed();
    void updateSortSuccess();
    void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies);
    Company getSelectCompany();
}
