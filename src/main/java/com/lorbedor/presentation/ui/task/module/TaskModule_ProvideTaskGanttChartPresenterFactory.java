/*
 * Supplies ITaskGanttChartPresenter instances by calling TaskModule.provideTaskGanttChartPresenter
 * with a TaskViewData resolved from the stored provider at request time. Both get() and the static
 * provide method end in the same non-null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskGanttChartPresenterFactory implements Factory<ITaskGanttChartPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskGanttChartPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskGanttChartPresenter get() {
    // Resolves TaskViewData and builds the presenter on each call; any reuse across calls depends
    // on the provider and the module.
    return provideTaskGanttChartPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskGanttChartPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskGanttChartPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskGanttChartPresenter provideTaskGanttChartPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // checkNotNullFromProvides throws NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskGanttChartPresenter(taskViewData));
  }
}
