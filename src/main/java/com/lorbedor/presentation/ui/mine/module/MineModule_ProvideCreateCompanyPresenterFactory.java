/*
 * Supplies ICreateCompanyPresenter by fetching CompanyViewData from its provider and passing it to
 * MineModule.provideCreateCompanyPresenter. Nothing is memoized, so each get() yields a distinct
 * presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanyPresenterFactory implements Factory<ICreateCompanyPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCreateCompanyPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateCompanyPresenter get() {
    // Delegates to the static method below, so the null check applies on this path too.
    return provideCreateCompanyPresenter(module, companyViewDataProvider.get());
  }

  public static MineModule_ProvideCreateCompanyPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideCreateCompanyPresenterFactory(module, companyViewDataProvider);
  }

  public static ICreateCompanyPresenter provideCreateCompanyPresenter(MineModule module,
      CompanyViewData companyViewData) {
    // Usable without a factory instance when the caller already holds the module and the view
    // data.
    return Preconditions.checkNotNullFromProvides(module.provideCreateCompanyPresenter(companyViewData));
  }
}
