/*
 * Yields an IWorkSheetDetailPresenter from WorksheetViewData through
 * WorkSheetModule.provideWorkSheetDetailPresenter. The stored provider is resolved on each get(),
 * and the result passes through the static method's non-null check before it is returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetDetailPresenterFactory implements Factory<IWorkSheetDetailPresenter> {
  private final WorkSheetModule module;

  /**
   * Named for its type rather than "data" like the sibling factories, but used the same way: read
   * inside get() only.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorkSheetDetailPresenter get() {
    // No memoisation: two get() calls mean two module calls.
    return provideWorkSheetDetailPresenter(module, worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideWorkSheetDetailPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(module, worksheetViewDataProvider);
  }

  public static IWorkSheetDetailPresenter provideWorkSheetDetailPresenter(WorkSheetModule instance,
      WorksheetViewData data) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkSheetDetailPresenter(data));
  }
}
