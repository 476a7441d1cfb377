/*
 * Supplies an IAppGuidePresenter to Dagger by passing an APKViewData and a CompanyViewData, each
 * from its own provider, to APKModule.providerIAppGuidePresenter. Construction through create or
 * the constructor stores references only. get does all the work, fetching both values and calling
 * the module anew on every call.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppGuidePresenterFactory implements Factory<IAppGuidePresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppGuidePresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppGuidePresenter get() {
    // The APKViewData provider is called before the CompanyViewData provider, and if it throws,
    // the second is never called.
    return providerIAppGuidePresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderIAppGuidePresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppGuidePresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IAppGuidePresenter providerIAppGuidePresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppGuidePresenter(apkViewData, companyViewData));
  }
}
