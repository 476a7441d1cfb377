/*
 * Builds an IAppEntityWorkSheetListPresenter for Dagger by passing the APKViewData taken from its
 * provider to APKModule.providerAppEntityWorkSheetListPresenter. Construction only stores the
 * module and provider, so nothing is resolved until get runs. Each get call fetches the argument
 * again and calls the module again, keeping no cached presenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityWorkSheetListPresenterFactory implements Factory<IAppEntityWorkSheetListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderAppEntityWorkSheetListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppEntityWorkSheetListPresenter get() {
    return providerAppEntityWorkSheetListPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderAppEntityWorkSheetListPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderAppEntityWorkSheetListPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppEntityWorkSheetListPresenter providerAppEntityWorkSheetListPresenter(
      APKModule instance, APKViewData apkViewData) {
    // Throws NullPointerException if the module method returns null, so callers of get never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providerAppEntityWorkSheetListPresenter(apkViewData));
  }
}
