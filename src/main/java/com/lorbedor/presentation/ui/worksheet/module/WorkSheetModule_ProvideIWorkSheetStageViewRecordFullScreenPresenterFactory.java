/*
 * Supplies IWorkSheetStageViewRecordFullScreenPresenter objects. get() reads a WorksheetViewData
 * from the stored provider and hands it with the WorkSheetModule to
 * provideIWorkSheetStageViewRecordFullScreenPresenter. The provider is not touched until get() is
 * called.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory implements Factory<IWorkSheetStageViewRecordFullScreenPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetStageViewRecordFullScreenPresenter get() {
    // Every call repeats the provider read and the module call. This class keeps no presenter
    // between calls.
    return provideIWorkSheetStageViewRecordFullScreenPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetStageViewRecordFullScreenPresenter provideIWorkSheetStageViewRecordFullScreenPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Rejects a null result from the module with a NullPointerException. Any other value is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetStageViewRecordFullScreenPresenter(data));
  }
}
