/*
 * Declares what the version-2 home apps screen must provide: rendering app data, companies,
 * collected charts, workflow info and work bench projects, showing and hiding a skeleton screen, a
 * refresh indicator, and feedback for sorting and app creation, on top of IBaseView.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.AllWorkBenchByProject;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IMyHomeAppsV2View extends IBaseView {

    void renderHomeAppsData(HomeAppsOutDataV2 data);

    void showSkeletonScreen();

    void hideSkeletonScreen();

    void postRefreshing(boolean refreshing);

    void updateSortFailed();

    /**
     * Unlike the createAppSuccess that MyHomeAppsPresenter calls, this one also receives the
     * HomeAppGroup section.
     */
    void createAppSuccess(String projectId, CreateApp createApp, String name, String color, HomeAppGroup section);

    void showCreateAppNumberOverDialog(String projectId);

    void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies);

    void showCompaniesSelect(List<Company> companies);

    /**
     * The only query here: the view returns the company currently selected instead of being handed
     * one.
     */
    Company getSelectCompany();

    void renderCompany(Company company, List<Company> companies);

    void renderCollectedChart(List<RecordCollectionBean> collections);

    void renderNewWorkflowDetailInfos(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfos);

    void renderWorkBenchProject(AllWorkBenchByProject workBenchProject);

    void refreshWorkflowInfo(AllWorkBenchByProject workBenchProject);
}
