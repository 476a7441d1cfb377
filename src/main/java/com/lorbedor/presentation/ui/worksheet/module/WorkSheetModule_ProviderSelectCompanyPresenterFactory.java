/*
 * Supplies an ISelectCompanyPresenter built from CompanyViewData rather than WorksheetViewData.
 * get() reads companyViewDataProvider on every call and forwards the value through the static
 * providerSelectCompanyPresenter to WorkSheetModule, which must not return null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectCompanyPresenterFactory implements Factory<ISelectCompanyPresenter> {
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProviderSelectCompanyPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectCompanyPresenter get() {
    return providerSelectCompanyPresenter(module, companyViewDataProvider.get());
  }

  /**
   * Only stores its arguments; neither the module nor the provider is touched until get() is
   * called.
   */
  public static WorkSheetModule_ProviderSelectCompanyPresenterFactory create(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProviderSelectCompanyPresenterFactory(module, companyViewDataProvider);
  }

  public static ISelectCompanyPresenter providerSelectCompanyPresenter(WorkSheetModule module,
      CompanyViewData companyViewData) {
    // checkNotNullFromProvides turns a null presenter from the module into a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(module.providerSelectCompanyPresenter(companyViewData));
  }
}
