/*
 * Supplies an IHrPresenter to Dagger by calling APKModule.providerHrPresenter with an APKViewData
 * and a CompanyViewData fetched from the two stored providers. Nothing is fetched at construction
 * or in create. Every get call pulls both values again and asks the module for a new result, with
 * no caching at this level.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderHrPresenterFactory implements Factory<IHrPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderHrPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IHrPresenter get() {
    // Arguments are resolved left to right: the APKViewData provider runs first, then the
    // CompanyViewData provider.
    return providerHrPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderHrPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderHrPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IHrPresenter providerHrPresenter(APKModule instance, APKViewData apkViewData,
      CompanyViewData companyViewData) {
    // checkNotNullFromProvides rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerHrPresenter(apkViewData, companyViewData));
  }
}
