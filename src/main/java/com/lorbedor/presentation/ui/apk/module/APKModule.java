package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityFilesPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityProjectsPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.HrPresenter;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.ApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.CustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Presenters of the APK (application package) and app screens; one instance per activity scope.
 */
@Module
public class APKModule {

    @PerActivity
    @Provides
    public IHrPresenter providerHrPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new HrPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppEntityFilesListPresenter providerAppEntityFilesListPresenter(APKViewData apkViewData, KnowledgeViewData knowledgeViewData) {
        return new AppEntityFilesPresenter<>(apkViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    public IAppEntityProjectsListPresenter providerAppEntityProjectsListPresenter(APKViewData apkViewData) {
        return new AppEntityProjectsPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppEntityWorkSheetListPresenter providerAppEntityWorkSheetListPresenter(APKViewData apkViewData) {
        return new AppEntityWorkSheetListPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppDetailPresenter providerIAppDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData,
                                                           ActionViewData actionViewData) {
        return new AppDetailPresenter<>(apkViewData, companyViewData, actionViewData);
    }

    @PerActivity
    @Provides
    public IEditAppDescriptionPresenter providerIEditAppDescriptionPresenter(APKViewData apkViewData,
                                                                             DispatchViewData dispatchViewData,
                                                                             IQiNiuRepository qiNiuRepository) {
        return new EditAppDescriptionPresenter<>(apkViewData, dispatchViewData, qiNiuRepository);
    }

    @PerActivity
    @Provides
    public IEditAppDetailPresenter providerIEditAppDetailPresenter(APKViewData apkViewData) {
        return new EditAppDetailPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppWorkSheetSectionSortPresenter providerIAppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        return new AppWorkSheetSectionSortPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppRolesPresenter providerIAppRolesPresenter(APKViewData apkViewData) {
        return new AppRolesPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppRoleMembersListPresenter providerIAppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppRoleMembersListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppApplyRoleManagerPresenter providerIAppApplyRoleManagerPresenter(APKViewData apkViewData) {
        return new AppApplyRoleManagerPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IHomeAppCategoryListPresenter providerIHomeAppCategoryListPresenter(APKViewData apkViewData) {
        return new HomeAppCategoryListPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppLibraryListPresenter providerIAppLibraryListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppLibraryListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppRoleMemberHideSettingPresenter providerIAppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        return new AppRoleMemberHideSettingPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IApkLibraryDetailPresenter providerApkLibraryDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new ApkLibraryDetailPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppWorksheetListPresenter providerAppWorksheetListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppWorksheetListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppGuidePresenter providerIAppGuidePresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppGuidePresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppBottomGuideStyleMoreSettingPresenter providerIAppBottomGuideStyleMoreSettingPresenter(APKViewData apkViewData) {
        return new AppBottomGuideStyleMoreSettingPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public ICustomAppGuideConfigPresenter providerICustomAppGuideConfigPresenter(APKViewData apkViewData) {
        return new CustomAppGuideConfigPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IHomeAppCategoryListH5Presenter providerIHomeAppCategoryListH5Presenter(APKViewData apkViewData,
                                                                                   CompanyViewData companyViewData,
                                                                                   CurUserViewData curUserViewData) {
        return new HomeAppCategoryListH5Presenter<>(apkViewData, companyViewData, curUserViewData);
    }
}
