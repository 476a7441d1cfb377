/*
 * Produces an IWorkSheetLogPresenter from WorksheetViewData and TaskViewData. get() resolves both
 * providers on every call and passes the values to the static providerWorkSheetLogPresenter, which
 * delegates to WorkSheetModule and fails on a null result; no presenter is cached in the factory.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetLogPresenterFactory implements Factory<IWorkSheetLogPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetLogPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IWorkSheetLogPresenter get() {
    // dataProvider is queried before taskViewDataProvider, since Java evaluates arguments left to
    // right.
    return providerWorkSheetLogPresenter(module, dataProvider.get(), taskViewDataProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static WorkSheetModule_ProviderWorkSheetLogPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetLogPresenterFactory(module, dataProvider, taskViewDataProvider);
  }

  public static IWorkSheetLogPresenter providerWorkSheetLogPresenter(WorkSheetModule module,
      WorksheetViewData data, TaskViewData taskViewData) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.providerWorkSheetLogPresenter(data, taskViewData));
  }
}
