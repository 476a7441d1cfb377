/*
 * Supplies an IProjectTasksStageViewPresenter by passing a TaskViewData, read from its provider on
 * request, to TaskModule. The instance get() and the static helper share one path, so the null
 * check is written once.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTasksStageViewPresenterFactory implements Factory<IProjectTasksStageViewPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectTasksStageViewPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Each call reads the provider and calls the module again; the factory stores references only.
   */
  @Override
  public IProjectTasksStageViewPresenter get() {
    return provideProjectTasksStageViewPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectTasksStageViewPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectTasksStageViewPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static IProjectTasksStageViewPresenter provideProjectTasksStageViewPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProjectTasksStageViewPresenter(taskViewData));
  }
}
