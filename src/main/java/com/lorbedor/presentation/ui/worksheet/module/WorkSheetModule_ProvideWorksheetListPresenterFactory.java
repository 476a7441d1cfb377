/*
 * Provides an IWorksheetListPresenter built from company data and worksheet data. Unlike the
 * sibling factories, the company dependency comes first everywhere: in the fields, the
 * constructor, create, get and the static method. get() resolves both providers and passes them
 * through the static method, which requires the module to return non-null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorksheetListPresenterFactory implements Factory<IWorksheetListPresenter> {
  private final WorkSheetModule module;

  /**
   * Company data source; queried before the worksheet provider on every get().
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideWorksheetListPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetListPresenter get() {
    // Left-to-right evaluation resolves the company provider first, then the worksheet provider,
    // matching the module method's parameter order.
    return provideWorksheetListPresenter(module, companyViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideWorksheetListPresenterFactory create(
      WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    // Argument order is company provider then worksheet provider, the reverse of most factories in
    // this package.
    return new WorkSheetModule_ProvideWorksheetListPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
  }

  public static IWorksheetListPresenter provideWorksheetListPresenter(WorkSheetModule instance,
      CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
    // The module result is checked for null; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorksheetListPresenter(companyViewData, worksheetViewData));
  }
}
