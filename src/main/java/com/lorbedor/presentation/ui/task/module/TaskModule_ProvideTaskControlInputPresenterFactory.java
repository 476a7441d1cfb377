/*
 * Supplies ITaskControlInputPresenter instances by resolving TaskViewData from a provider and
 * passing it to TaskModule.provideTaskControlInputPresenter, then checking that the result is not
 * null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskControlInputPresenterFactory implements Factory<ITaskControlInputPresenter> {
  /**
   * The module whose provide method builds every presenter; it is fixed at construction.
   */
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskControlInputPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskControlInputPresenter get() {
    // The provider is read on each call, so each get() may receive a different TaskViewData
    // depending on how the provider is scoped.
    return provideTaskControlInputPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskControlInputPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskControlInputPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskControlInputPresenter provideTaskControlInputPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // A null return from the module throws NullPointerException here instead of being handed to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskControlInputPresenter(taskViewData));
  }
}
