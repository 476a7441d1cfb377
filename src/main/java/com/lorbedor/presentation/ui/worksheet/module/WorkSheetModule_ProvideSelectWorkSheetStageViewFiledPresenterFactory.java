/*
 * Creates an ISelectWorkSheetStageViewFiledPresenter from one WorksheetViewData via
 * WorkSheetModule.provideSelectWorkSheetStageViewFiledPresenter. The factory keeps the module and
 * a provider. Each get() resolves the provider once and delegates to the static method, so a new
 * module call happens per request.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory implements Factory<ISelectWorkSheetStageViewFiledPresenter> {
  private final WorkSheetModule module;

  /**
   * Read lazily in get(), never in the constructor.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetStageViewFiledPresenter get() {
    return provideSelectWorkSheetStageViewFiledPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    // Only wraps the arguments; no dependency is resolved until get() runs.
    return new WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(module, dataProvider);
  }

  public static ISelectWorkSheetStageViewFiledPresenter provideSelectWorkSheetStageViewFiledPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectWorkSheetStageViewFiledPresenter(data));
  }
}
