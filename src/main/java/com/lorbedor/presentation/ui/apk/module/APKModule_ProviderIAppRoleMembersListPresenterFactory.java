/*
 * Produces an IAppRoleMembersListPresenter for Dagger by passing an APKViewData and a
 * CompanyViewData, each fetched from its own provider, to
 * APKModule.providerIAppRoleMembersListPresenter. The constructor and create just record the
 * module and the two providers. All resolution is in get, which pulls both values and calls the
 * module each time it runs and caches nothing.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRoleMembersListPresenterFactory implements Factory<IAppRoleMembersListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppRoleMembersListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppRoleMembersListPresenter get() {
    // Argument order fixes the provider order: APKViewData is fetched first and CompanyViewData
    // second, and a failure in the first skips the second.
    return providerIAppRoleMembersListPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderIAppRoleMembersListPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppRoleMembersListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IAppRoleMembersListPresenter providerIAppRoleMembersListPresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    // A null presenter from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppRoleMembersListPresenter(apkViewData, companyViewData));
  }
}
