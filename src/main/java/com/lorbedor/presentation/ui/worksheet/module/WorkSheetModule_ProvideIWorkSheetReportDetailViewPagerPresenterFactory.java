/*
 * Produces IWorkSheetReportDetailViewPagerPresenter objects by pairing the stored WorkSheetModule
 * with a WorksheetViewData read from its provider at request time. The module's
 * provideIWorkSheetReportDetailViewPagerPresenter builds the object, and this class only wires it
 * and rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory implements Factory<IWorkSheetReportDetailViewPagerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportDetailViewPagerPresenter get() {
    // Resolves the provider first, then delegates. Nothing is cached, so repeated calls repeat
    // both steps.
    return provideIWorkSheetReportDetailViewPagerPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetReportDetailViewPagerPresenter provideIWorkSheetReportDetailViewPagerPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // The module's return value passes through unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetReportDetailViewPagerPresenter(data));
  }
}
