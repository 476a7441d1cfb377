/*
 * Supplies an ICopyWorkSheetPresenter to the injection graph: get() pulls a WorksheetViewData from
 * its provider and passes it, with the module, to the static providerCopyWorkSheetPresenter, which
 * calls the module's method and rejects a null result. Nothing is cached, so each get() builds
 * through the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderCopyWorkSheetPresenterFactory implements Factory<ICopyWorkSheetPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ICopyWorkSheetPresenter get() {
    return providerCopyWorkSheetPresenter(module, worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderCopyWorkSheetPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(module, worksheetViewDataProvider);
  }

  public static ICopyWorkSheetPresenter providerCopyWorkSheetPresenter(
      WorkSheetModule module, WorksheetViewData worksheetViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a presenter returned here is never null.
    return Preconditions.checkNotNullFromProvides(module.providerCopyWorkSheetPresenter(worksheetViewData));
  }
}
