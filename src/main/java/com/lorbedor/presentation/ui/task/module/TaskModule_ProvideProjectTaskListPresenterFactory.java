/*
 * Supplies an IProjectTaskListPresenter by handing TaskModule a TaskViewData taken from its
 * provider whenever one is requested, with the static method holding the shared module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTaskListPresenterFactory implements Factory<IProjectTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectTaskListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Nothing is cached here, so each call pulls a new value from the provider and reaches the
   * module again.
   */
  @Override
  public IProjectTaskListPresenter get() {
    return provideProjectTaskListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectTaskListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectTaskListPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException instead of
   * returning it.
   */
  public static IProjectTaskListPresenter provideProjectTaskListPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectTaskListPresenter(taskViewData));
  }
}
