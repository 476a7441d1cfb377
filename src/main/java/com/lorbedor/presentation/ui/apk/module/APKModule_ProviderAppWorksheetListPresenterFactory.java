/*
 * Builds an IAppWorksheetListPresenter for Dagger from two inputs, an APKViewData and a
 * CompanyViewData, each pulled from its own provider and passed to
 * APKModule.providerAppWorksheetListPresenter. The constructor and create only keep references.
 * Resolution happens inside get, which repeats the provider calls and the module call every time
 * and holds no cached result.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderAppWorksheetListPresenterFactory implements Factory<IAppWorksheetListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderAppWorksheetListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppWorksheetListPresenter get() {
    // Java evaluates these arguments left to right, so the APKViewData provider is asked before
    // the CompanyViewData provider.
    return providerAppWorksheetListPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderAppWorksheetListPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderAppWorksheetListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IAppWorksheetListPresenter providerAppWorksheetListPresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerAppWorksheetListPresenter(apkViewData, companyViewData));
  }
}
