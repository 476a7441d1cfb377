/*
 * Supplies an IAppWorkSheetSectionSortPresenter to Dagger by passing one APKViewData, fetched from
 * the stored provider, to APKModule.providerIAppWorkSheetSectionSortPresenter. The factory only
 * stores references when built through create or its constructor. Each get call fetches the
 * APKViewData and calls the module method again, keeping no presenter between calls.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory implements Factory<IAppWorkSheetSectionSortPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppWorkSheetSectionSortPresenter get() {
    return providerIAppWorkSheetSectionSortPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppWorkSheetSectionSortPresenter providerIAppWorkSheetSectionSortPresenter(
      APKModule instance, APKViewData apkViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppWorkSheetSectionSortPresenter(apkViewData));
  }
}
