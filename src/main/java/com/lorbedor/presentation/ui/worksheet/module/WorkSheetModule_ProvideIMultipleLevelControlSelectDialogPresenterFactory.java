/*
 * Produces an IMultipleLevelControlSelectDialogPresenter. get() takes a WorksheetViewData from the
 * stored Provider and hands it to
 * WorkSheetModule.provideIMultipleLevelControlSelectDialogPresenter, refusing a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory implements Factory<IMultipleLevelControlSelectDialogPresenter> {
  private final WorkSheetModule module;

  /**
   * The only dependency this factory needs; it is read inside get(), not at construction.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IMultipleLevelControlSelectDialogPresenter get() {
    // Worksheet data is fetched and the module is invoked again on every call.
    return provideIMultipleLevelControlSelectDialogPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    // Only wraps the constructor; the module and Provider are stored without validation.
    return new WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(module, dataProvider);
  }

  public static IMultipleLevelControlSelectDialogPresenter provideIMultipleLevelControlSelectDialogPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData) {
    // A null presenter from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIMultipleLevelControlSelectDialogPresenter(worksheetViewData));
  }
}
