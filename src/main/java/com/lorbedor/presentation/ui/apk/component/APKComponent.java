package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                APKModule.class,
                ViewDataModule.class
        })
public interface APKComponent {
    void inject(HRFragment hRFragment);

    void inject(AppEntityFilesListActivity appEntityFilesListActivity);

    void inject(AppEntityProjectListActivity appEntityProjectListActivity);

    void inject(AppEntityWorkSheetListActivity appEntityWorkSheetListActivity);

    void inject(AppDetailActivity appDetailActivity);

    void inject(EditAppDescriptionActivity editAppDescriptionActivity);

    void inject(EditAppDetailActivity editAppDetailActivity);

    void inject(AppWorkSheetSectionSortActivity appWorkSheetSectionSortActivity);

    void inject(AppRolesActivity appRolesActivity);

    void inject(AppRoleMembersListActivity appRoleMembersListActivity);

    void inject(AppApplyRoleManagerActivity appApplyRoleManagerActivity);

    void inject(HomeAppCategoryListFragment homeAppCategoryListFragment);

    void inject(AppLibraryListActivity appLibraryListActivity);

    void inject(AppRoleMemberHideSettingActivity appRoleMemberHideSettingActivity);

    void inject(ApkLibraryDetailActivity apkLibraryDetailActivity);

    void inject(AppWorkSheetListFragment appWorkSheetListFragment);

    void inject(AppBottomGuideStyleFragment appBottomGuideStyleFragment);

    void inject(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment);

    void inject(CustomAppGuideConfigActivity customAppGuideConfigActivity);

    void inject(AppCategoryListH5Fragment appCategoryListH5Fragment);

    void inject(SelectAddApkFolderTemplatesActivity activity);
}
