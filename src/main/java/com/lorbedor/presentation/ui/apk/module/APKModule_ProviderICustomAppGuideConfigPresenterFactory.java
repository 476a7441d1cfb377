/*
 * Produces an ICustomAppGuideConfigPresenter for Dagger by handing the APKViewData from its single
 * provider to APKModule.providerICustomAppGuideConfigPresenter. create and the constructor only
 * keep the module and provider. Resolution waits until get, which fetches the argument and asks
 * the module for a presenter on every call, with no caching here.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderICustomAppGuideConfigPresenterFactory implements Factory<ICustomAppGuideConfigPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderICustomAppGuideConfigPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ICustomAppGuideConfigPresenter get() {
    return providerICustomAppGuideConfigPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderICustomAppGuideConfigPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderICustomAppGuideConfigPresenterFactory(module, apkViewDataProvider);
  }

  public static ICustomAppGuideConfigPresenter providerICustomAppGuideConfigPresenter(
      APKModule instance, APKViewData apkViewData) {
    // If the module method returns null, NullPointerException is thrown instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providerICustomAppGuideConfigPresenter(apkViewData));
  }
}
