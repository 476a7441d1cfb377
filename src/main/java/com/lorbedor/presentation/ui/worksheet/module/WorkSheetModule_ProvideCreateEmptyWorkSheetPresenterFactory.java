/*
 * Supplies an ICreateEmptyWorkSheetPresenter by having WorkSheetModule build it from a
 * CompanyViewData and a WorksheetViewData. The constructor and create() only store the module and
 * the two Providers. get() queries both Providers at request time and passes the values to the
 * static provide method, which rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory implements Factory<ICreateEmptyWorkSheetPresenter> {
  /**
   * Module whose provideCreateEmptyWorkSheetPresenter does the actual construction; the factory
   * itself holds no presenter.
   */
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ICreateEmptyWorkSheetPresenter get() {
    // Company data is fetched before worksheet data because Java evaluates arguments left to
    // right. Both are fetched on every call, and nothing is cached here.
    return provideCreateEmptyWorkSheetPresenter(module, companyViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory create(
      WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
  }

  public static ICreateEmptyWorkSheetPresenter provideCreateEmptyWorkSheetPresenter(
      WorkSheetModule instance, CompanyViewData companyViewData,
      WorksheetViewData worksheetViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateEmptyWorkSheetPresenter(companyViewData, worksheetViewData));
  }
}
