/*
 * Builds an IAppLibraryListPresenter for Dagger by calling
 * APKModule.providerIAppLibraryListPresenter with an APKViewData and a CompanyViewData taken from
 * the two stored providers. create and the constructor only keep the module and providers, so no
 * dependency is touched until get runs. Each get call fetches both values again and asks the
 * module for a presenter again, with nothing cached here.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppLibraryListPresenterFactory implements Factory<IAppLibraryListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppLibraryListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppLibraryListPresenter get() {
    // Both providers are resolved on the calling thread, APKViewData first, before the module
    // method is entered.
    return providerIAppLibraryListPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderIAppLibraryListPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppLibraryListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IAppLibraryListPresenter providerIAppLibraryListPresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppLibraryListPresenter(apkViewData, companyViewData));
  }
}
