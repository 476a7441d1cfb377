/*
 * Dagger factory that supplies an IEditAppDetailPresenter by asking the held APKModule to build
 * one from an APKViewData. Each get() pulls a fresh APKViewData from its provider and passes it,
 * with the module, to the static proxy. The proxy calls the module's provider method and rejects a
 * null result through checkNotNullFromProvides. The static create method builds the factory from
 * the module and provider.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIEditAppDetailPresenterFactory
    implements Factory<IEditAppDetailPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIEditAppDetailPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IEditAppDetailPresenter get() {
    // The provider is queried on every call, and nothing is cached here, so repeated get() calls
    // return whatever the module builds each time.
    return providerIEditAppDetailPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIEditAppDetailPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIEditAppDetailPresenterFactory(module, apkViewDataProvider);
  }

  /** Proxies to {@link APKModule#providerIEditAppDetailPresenter(APKViewData)}. */
  public static IEditAppDetailPresenter providerIEditAppDetailPresenter(
      APKModule instance, APKViewData apkViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providerIEditAppDetailPresenter(apkViewData));
  }
}
