/*
 * Returns an IWorkSheetReportListPresenter made by
 * WorkSheetModule.provideWorkSheetReportListPresenter from a WorksheetViewData. The factory holds
 * the module and the data provider. get() resolves the provider and delegates to the static
 * null-checking method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetReportListPresenterFactory implements Factory<IWorkSheetReportListPresenter> {
  private final WorkSheetModule module;

  /**
   * Resolved on demand in get().
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportListPresenter get() {
    // Each invocation asks the provider and the module afresh.
    return provideWorkSheetReportListPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideWorkSheetReportListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetReportListPresenter provideWorkSheetReportListPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Null results from the module surface as NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkSheetReportListPresenter(data));
  }
}
