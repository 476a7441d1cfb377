/*
 * Supplies an ISelectJobsPresenter by passing one CompanyViewData to
 * MineModule.provideSelectJobsPresenter. Only references are stored at construction. Each get()
 * resolves the company data again and calls the static provide method, which refuses null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideSelectJobsPresenterFactory implements Factory<ISelectJobsPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSelectJobsPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectJobsPresenter get() {
    // Nothing is cached, so repeated calls reach the module repeatedly.
    return provideSelectJobsPresenter(module, companyViewDataProvider.get());
  }

  public static MineModule_ProvideSelectJobsPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideSelectJobsPresenterFactory(module, companyViewDataProvider);
  }

  public static ISelectJobsPresenter provideSelectJobsPresenter(MineModule instance,
      CompanyViewData companyViewData) {
    // Throws NullPointerException when the module returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectJobsPresenter(companyViewData));
  }
}
