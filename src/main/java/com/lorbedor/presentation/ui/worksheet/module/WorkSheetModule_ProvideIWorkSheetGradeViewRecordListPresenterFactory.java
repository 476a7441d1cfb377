/*
 * Provides an IWorkSheetGradeViewRecordListPresenter to Dagger from two inputs, WorksheetViewData
 * and WorkflowViewData, which WorkSheetModule combines. The constructor and create store the
 * module and both providers. get() resolves the providers in argument order and forwards the
 * values to the static provide method, which calls the module and throws if it returns null. The
 * factory caches nothing, so every get() makes a fresh module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory implements Factory<IWorkSheetGradeViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * This second provider is read after the worksheet data provider on each get().
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorkSheetGradeViewRecordListPresenter get() {
    return provideIWorkSheetGradeViewRecordListPresenter(module, dataProvider.get(), workflowViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }

  /**
   * Takes values that are already resolved, so callers holding both can skip the providers.
   */
  public static IWorkSheetGradeViewRecordListPresenter provideIWorkSheetGradeViewRecordListPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider,
      WorkflowViewData workflowViewDataProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetGradeViewRecordListPresenter(dataProvider, workflowViewDataProvider));
  }
}
