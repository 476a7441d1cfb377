/*
 * Hands ITaskParentListPresenter instances to Dagger by passing a TaskViewData from the stored
 * provider to TaskModule.provideTaskParentListPresenter. The static create method only calls the
 * constructor, and the static provide method is where the module is invoked and its result checked
 * for null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskParentListPresenterFactory implements Factory<ITaskParentListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskParentListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskParentListPresenter get() {
    // TaskViewData is requested from the provider on every call, not at construction.
    return provideTaskParentListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskParentListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskParentListPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskParentListPresenter provideTaskParentListPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskParentListPresenter(taskViewData));
  }
}
