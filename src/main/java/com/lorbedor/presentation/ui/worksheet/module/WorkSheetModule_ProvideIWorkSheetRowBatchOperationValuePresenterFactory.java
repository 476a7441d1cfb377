/*
 * Creates IWorkSheetRowBatchOperationValuePresenter instances on request. get() pulls one
 * WorksheetViewData from the stored provider and passes it with the WorkSheetModule to
 * provideIWorkSheetRowBatchOperationValuePresenter. Nothing is resolved at construction time.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory implements Factory<IWorkSheetRowBatchOperationValuePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetRowBatchOperationValuePresenter get() {
    // Each call reads the provider anew and calls the module anew. No instance is remembered
    // between calls.
    return provideIWorkSheetRowBatchOperationValuePresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(module, dataProvider);
  }

  public static IWorkSheetRowBatchOperationValuePresenter provideIWorkSheetRowBatchOperationValuePresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Static entry for callers that already hold the data. A null presenter from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetRowBatchOperationValuePresenter(data));
  }
}
