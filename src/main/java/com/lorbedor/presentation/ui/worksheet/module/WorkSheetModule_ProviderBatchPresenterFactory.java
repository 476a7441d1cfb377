/*
 * Produces an IWorksheetBatchPresenter by passing WorksheetViewData to
 * WorkSheetModule.providerBatchPresenter. The provider is stored at construction and resolved on
 * every get(), and the module's result is checked for null before it is returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderBatchPresenterFactory implements Factory<IWorksheetBatchPresenter> {
  private final WorkSheetModule module;

  /**
   * Resolved only within get(), so constructing the factory has no side effects on the data
   * source.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderBatchPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetBatchPresenter get() {
    // Each call performs one provider lookup and one module call, with nothing cached.
    return providerBatchPresenter(module, worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderBatchPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderBatchPresenterFactory(module, worksheetViewDataProvider);
  }

  public static IWorksheetBatchPresenter providerBatchPresenter(WorkSheetModule instance,
      WorksheetViewData data) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerBatchPresenter(data));
  }
}
