/*
 * Produces an IAppApplyRoleManagerPresenter for Dagger by giving the APKViewData from its single
 * provider to APKModule.providerIAppApplyRoleManagerPresenter. create and the constructor only
 * store the module and provider. Each get call fetches a fresh argument and invokes the module
 * method once, with no stored presenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppApplyRoleManagerPresenterFactory implements Factory<IAppApplyRoleManagerPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppApplyRoleManagerPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppApplyRoleManagerPresenter get() {
    return providerIAppApplyRoleManagerPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIAppApplyRoleManagerPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppApplyRoleManagerPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppApplyRoleManagerPresenter providerIAppApplyRoleManagerPresenter(
      APKModule instance, APKViewData apkViewData) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than passing null on to the injected class.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppApplyRoleManagerPresenter(apkViewData));
  }
}
