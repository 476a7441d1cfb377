/*
 * Hands ITaskFilterTagPresenter instances to Dagger by resolving a TaskViewData from its provider
 * and passing it to TaskModule.provideTaskFilterTagPresenter. The result goes through a non-null
 * check before it is returned.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilterTagPresenterFactory implements Factory<ITaskFilterTagPresenter> {
  private final TaskModule module;

  /**
   * Held as a provider rather than a value, so the TaskViewData is looked up only when a presenter
   * is requested.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterTagPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterTagPresenter get() {
    return provideTaskFilterTagPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskFilterTagPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskFilterTagPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskFilterTagPresenter provideTaskFilterTagPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskFilterTagPresenter(taskViewData));
  }
}
