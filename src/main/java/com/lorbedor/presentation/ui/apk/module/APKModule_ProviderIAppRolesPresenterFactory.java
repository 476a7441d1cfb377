/*
 * Builds an IAppRolesPresenter for Dagger by giving the APKViewData from its provider to
 * APKModule.providerIAppRolesPresenter. create and the constructor store the module and provider
 * only. Each get call fetches the argument and calls the module again, with no cached result.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRolesPresenterFactory implements Factory<IAppRolesPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRolesPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRolesPresenter get() {
    // The provider is asked for its value here, at get time, not when the factory is built.
    return providerIAppRolesPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIAppRolesPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRolesPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppRolesPresenter providerIAppRolesPresenter(APKModule instance,
      APKViewData apkViewData) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppRolesPresenter(apkViewData));
  }
}
