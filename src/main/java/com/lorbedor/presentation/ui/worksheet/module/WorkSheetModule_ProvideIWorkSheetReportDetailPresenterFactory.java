/*
 * Builds an IWorkSheetReportDetailPresenter lazily. Construction only stores the WorkSheetModule
 * and the WorksheetViewData provider, and get() resolves the data and hands creation to the
 * module.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory implements Factory<IWorkSheetReportDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportDetailPresenter get() {
    // The worksheet data is fetched on every call, so each presenter receives whatever the
    // provider returns at that moment.
    return provideIWorkSheetReportDetailPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetReportDetailPresenter provideIWorkSheetReportDetailPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Lets the same creation and null check run with data that is already resolved. A null from
    // the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetReportDetailPresenter(data));
  }
}
