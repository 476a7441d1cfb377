/*
 * Supplies an ISelectAreaPresenter by passing TaskModule a TaskViewData taken from its provider at
 * request time, through one static helper shared with get().
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectAreaPresenterFactory implements Factory<ISelectAreaPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideSelectAreaPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Reads the provider and reaches the module on every call; no result is cached.
   */
  @Override
  public ISelectAreaPresenter get() {
    return provideSelectAreaPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideSelectAreaPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideSelectAreaPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * A null module result becomes a NullPointerException through checkNotNullFromProvides rather
   * than reaching the caller.
   */
  public static ISelectAreaPresenter provideSelectAreaPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectAreaPresenter(taskViewData));
  }
}
