/*
 * Creates IWorkSheetStageViewRecordListPresenter instances by resolving WorksheetViewData at
 * request time and delegating to the module's provideIWorkSheetStageViewRecordListPresenter.
 * Construction only keeps the two references.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory implements Factory<IWorkSheetStageViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetStageViewRecordListPresenter get() {
    // The provider is asked on each call, so successive presenters may receive different data
    // objects if the provider returns new ones.
    return provideIWorkSheetStageViewRecordListPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetStageViewRecordListPresenter provideIWorkSheetStageViewRecordListPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Shared by get() and by callers holding resolved data. A null presenter causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetStageViewRecordListPresenter(data));
  }
}
