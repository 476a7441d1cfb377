/*
 * Dagger Factory for ICompanyListPresenter. get pulls a CompanyViewData from its provider and
 * passes it, with the stored module, to OtherModule.provideCompanyListPresenter. create and the
 * static provide method let callers build the factory, or the presenter, without going through
 * get.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideCompanyListPresenterFactory implements Factory<ICompanyListPresenter> {
  private final OtherModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public OtherModule_ProvideCompanyListPresenterFactory(OtherModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyListPresenter get() {
    // The provider is asked on every get, so the view data's own scope decides whether the same
    // instance is reused.
    return provideCompanyListPresenter(module, companyViewDataProvider.get());
  }

  public static OtherModule_ProvideCompanyListPresenterFactory create(OtherModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new OtherModule_ProvideCompanyListPresenterFactory(module, companyViewDataProvider);
  }

  public static ICompanyListPresenter provideCompanyListPresenter(OtherModule instance,
      CompanyViewData companyViewData) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyListPresenter(companyViewData));
  }
}
