/*
 * Supplies an ISelectDepartmentPresenter by handing one CompanyViewData to
 * MineModule.provideSelectDepartmentPresenter. The module and company provider are stored at
 * construction. Each get() draws the company data again and routes it through the static provide
 * method, which rejects a null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSelectDepartmentPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectDepartmentPresenter get() {
    // The provider and the module are both invoked on every call, so any sharing comes from them.
    return provideSelectDepartmentPresenter(module, companyViewDataProvider.get());
  }

  public static MineModule_ProvideSelectDepartmentPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideSelectDepartmentPresenterFactory(module, companyViewDataProvider);
  }

  public static ISelectDepartmentPresenter provideSelectDepartmentPresenter(MineModule instance,
      CompanyViewData companyViewData) {
    // A null presenter from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDepartmentPresenter(companyViewData));
  }
}
