/*
 * Provides ITaskListPresenter objects for Dagger: get() resolves a TaskViewData and hands it to
 * TaskModule.provideTaskListPresenter, whose result must not be null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskListPresenterFactory implements Factory<ITaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskListPresenter get() {
    // The provider is read afresh each time and the module method runs again, so nothing is cached
    // in this factory.
    return provideTaskListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskListPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskListPresenter provideTaskListPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskListPresenter(taskViewData));
  }
}
