/*
 * Delivers an IWorkSheetCustomFilterPresenter by passing the WorksheetViewData from its provider
 * to WorkSheetModule.provideWorkSheetCustomFilterPresenter. create or the constructor sets up the
 * factory. Each get() resolves the provider and calls the null-checked static method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory implements Factory<IWorkSheetCustomFilterPresenter> {
  private final WorkSheetModule module;

  /**
   * Consulted once per get(); the factory itself keeps no resolved value.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCustomFilterPresenter get() {
    // Every call yields whatever the module returns for the current provider value.
    return provideWorkSheetCustomFilterPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetCustomFilterPresenter provideWorkSheetCustomFilterPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkSheetCustomFilterPresenter(data));
  }
}
