/*
 * Provides an IWorksheetRecycleBinPresenter: get() takes a WorksheetViewData from
 * worksheetViewDataProvider and passes it, with the module, to the static
 * providerRecycleBinPresenter, which delegates to WorkSheetModule and guards against null. Each
 * get() repeats this, so the module method runs once per request.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderRecycleBinPresenterFactory implements Factory<IWorksheetRecycleBinPresenter> {
  /**
   * Kept for the factory's lifetime; the module's method does the actual construction.
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderRecycleBinPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetRecycleBinPresenter get() {
    return providerRecycleBinPresenter(module, worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderRecycleBinPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderRecycleBinPresenterFactory(module, worksheetViewDataProvider);
  }

  public static IWorksheetRecycleBinPresenter providerRecycleBinPresenter(WorkSheetModule module,
      WorksheetViewData worksheetViewData) {
    // Throws NullPointerException if the module yields null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(module.providerRecycleBinPresenter(worksheetViewData));
  }
}
