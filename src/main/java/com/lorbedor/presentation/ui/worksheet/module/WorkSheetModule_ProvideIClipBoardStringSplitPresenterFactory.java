/*
 * Creates an IClipBoardStringSplitPresenter. get() pulls a WorksheetViewData from the stored
 * Provider and passes it to WorkSheetModule.provideIClipBoardStringSplitPresenter, with a null
 * check on what comes back.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory implements Factory<IClipBoardStringSplitPresenter> {
  private final WorkSheetModule module;

  /**
   * Holds the Provider rather than a WorksheetViewData value, so the data is obtained per request
   * instead of fixed at construction.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IClipBoardStringSplitPresenter get() {
    // Both steps happen on every call: fetching from the Provider, then building through the
    // module.
    return provideIClipBoardStringSplitPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(module, dataProvider);
  }

  public static IClipBoardStringSplitPresenter provideIClipBoardStringSplitPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData) {
    // The presenter passes through unchanged unless it is null, in which case
    // checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideIClipBoardStringSplitPresenter(worksheetViewData));
  }
}
