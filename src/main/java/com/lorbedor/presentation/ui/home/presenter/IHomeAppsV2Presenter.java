package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Home app list operations; each call's result is delivered to the bound view rather than
 * returned.
 */
public interface IHomeAppsV2Presenter extends IPresenter {

    public void getAllFavorites(Company company, int pageIndex);

    public void getCurrentCompanyShow(boolean isUpgradeHide);

    public void getTodoList();

    public void getCompaniesAndSelect();

    public void setTodoViewType(int respViewType);

    public void getTodoCountAndList();

    public void getAppSetting();

    void createApp(String projectId, String appName);

    void createGroupApp(String name, String iconUrl, HomeAppGroup homeAppGroup);

    void updateSort(String name, String iconUrl, String appGroupId, HomeAppGroup homeAppGroup);

    void getHomeAppsV3(Company company);

    void getHomeWorkBenchV2ByProject(Company company);

    void getHomeApps(Company company);

    void getHomeAppsV2(Company company);
}
