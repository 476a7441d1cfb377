/*
 * Supplies ICompanyNetworkPresenter from one CompanyViewData provider through
 * MineModule.provideCompanyNetworkPresenter. The factory keeps only the module and the provider,
 * so every get() repeats the lookup and construction.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyNetworkPresenterFactory implements Factory<ICompanyNetworkPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCompanyNetworkPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyNetworkPresenter get() {
    // The provider is consulted on every call, so each call sees whatever CompanyViewData that
    // provider currently returns.
    return provideCompanyNetworkPresenter(module, companyViewDataProvider.get());
  }

  public static MineModule_ProvideCompanyNetworkPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideCompanyNetworkPresenterFactory(module, companyViewDataProvider);
  }

  public static ICompanyNetworkPresenter provideCompanyNetworkPresenter(MineModule module,
      CompanyViewData companyViewData) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCompanyNetworkPresenter(companyViewData));
  }
}
