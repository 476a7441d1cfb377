/*
 * Supplies an IProjectLogsFragmentPresenter by passing a TaskViewData, fetched from its provider
 * on each request, to TaskModule.provideProjectLogsFragmentPresenter. The instance get() and the
 * static helper share one path, so the null check lives in one place.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectLogsFragmentPresenterFactory implements Factory<IProjectLogsFragmentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectLogsFragmentPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Holds no cached presenter: each call fetches a fresh value from the provider and calls the
   * module again.
   */
  @Override
  public IProjectLogsFragmentPresenter get() {
    return provideProjectLogsFragmentPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectLogsFragmentPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectLogsFragmentPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides when the module returns null.
   */
  public static IProjectLogsFragmentPresenter provideProjectLogsFragmentPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProjectLogsFragmentPresenter(taskViewData));
  }
}
