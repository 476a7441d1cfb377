/*
 * Dagger factory that supplies an IHomeAppCategoryListPresenter built by APKModule from an
 * APKViewData. get() resolves the APKViewData provider and passes the value, with the module, to
 * the static proxy. The proxy calls the module method and fails through checkNotNullFromProvides
 * if it returns null. The static create method builds the factory.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIHomeAppCategoryListPresenterFactory implements Factory<IHomeAppCategoryListPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;
  public APKModule_ProviderIHomeAppCategoryListPresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }
  @Override public IHomeAppCategoryListPresenter get() {
    // The provider is resolved anew on every get(), so the factory holds no presenter instance of
    // its own.
    return providerIHomeAppCategoryListPresenter(module, apkViewDataProvider.get());
  }
  public static APKModule_ProviderIHomeAppCategoryListPresenterFactory create(APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIHomeAppCategoryListPresenterFactory(module, apkViewDataProvider);
  }

  /**
   * Proxies to {@link APKModule#providerIHomeAppCategoryListPresenter(APKViewData)}.
   */
  public static IHomeAppCategoryListPresenter providerIHomeAppCategoryListPresenter(APKModule instance, APKViewData apkViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.providerIHomeAppCategoryListPresenter(apkViewData));
  }
}
