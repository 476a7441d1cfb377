/*
 * Provides an ISelectDepartmentPresenter built from two inputs, CompanyViewData and
 * ContactViewData. get() resolves both providers and passes the values, with the module, to the
 * static providerSelectDepartmentPresenter, which delegates to WorkSheetModule and rejects a null
 * result. Nothing is cached, so every get() resolves both inputs and builds again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public WorkSheetModule_ProviderSelectDepartmentPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ISelectDepartmentPresenter get() {
    // Java evaluates arguments left to right, so the company provider is always queried before the
    // contact provider; if the first throws, the second is never called.
    return providerSelectDepartmentPresenter(module, companyViewDataProvider.get(), contactViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderSelectDepartmentPresenterFactory create(
      WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new WorkSheetModule_ProviderSelectDepartmentPresenterFactory(module, companyViewDataProvider, contactViewDataProvider);
  }

  public static ISelectDepartmentPresenter providerSelectDepartmentPresenter(WorkSheetModule module,
      CompanyViewData companyViewData, ContactViewData contactViewData) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providerSelectDepartmentPresenter(companyViewData, contactViewData));
  }
}
