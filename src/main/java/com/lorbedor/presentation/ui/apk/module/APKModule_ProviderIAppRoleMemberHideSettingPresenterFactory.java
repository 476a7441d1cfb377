/*
 * Supplies an IAppRoleMemberHideSettingPresenter to Dagger by handing the APKViewData from its one
 * provider to APKModule.providerIAppRoleMemberHideSettingPresenter. Only references are stored
 * when the factory is created. Every get call fetches the APKViewData again and calls the module
 * method again, so this class holds no presenter of its own.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory implements Factory<IAppRoleMemberHideSettingPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRoleMemberHideSettingPresenter get() {
    return providerIAppRoleMemberHideSettingPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppRoleMemberHideSettingPresenter providerIAppRoleMemberHideSettingPresenter(
      APKModule instance, APKViewData apkViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppRoleMemberHideSettingPresenter(apkViewData));
  }
}
