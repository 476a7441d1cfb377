/*
 * Supplies an IWorkSheetMembersPresenter built from WorksheetViewData and TaskViewData. Each get()
 * resolves both providers and forwards the values through the static
 * providerWorkSheetMemberPresenter to WorkSheetModule, whose result is checked for null. The
 * factory holds no presenter, so every request builds through the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetMemberPresenterFactory implements Factory<IWorkSheetMembersPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IWorkSheetMembersPresenter get() {
    // Arguments are evaluated left to right, so worksheet data is fetched before task data.
    return providerWorkSheetMemberPresenter(module, dataProvider.get(), taskViewDataProvider.get());
  }

  /**
   * Static creation path that stores its three arguments without resolving any of them.
   */
  public static WorkSheetModule_ProviderWorkSheetMemberPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(module, dataProvider, taskViewDataProvider);
  }

  public static IWorkSheetMembersPresenter providerWorkSheetMemberPresenter(WorkSheetModule module,
      WorksheetViewData data, TaskViewData taskViewData) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providerWorkSheetMemberPresenter(data, taskViewData));
  }
}
