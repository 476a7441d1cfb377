/*
 * Supplies IShareTaskListPresenter instances to Dagger by delegating to
 * TaskModule.provideShareTaskListPresenter. Each get() call first resolves a TaskViewData from its
 * provider, then hands it to the module method, and the result passes a non-null check before it
 * is returned.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideShareTaskListPresenterFactory implements Factory<IShareTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideShareTaskListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IShareTaskListPresenter get() {
    // The provider is asked again on every call, so this class caches nothing.
    return provideShareTaskListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideShareTaskListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideShareTaskListPresenterFactory(module, taskViewDataProvider);
  }

  public static IShareTaskListPresenter provideShareTaskListPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // A null from the module raises NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideShareTaskListPresenter(taskViewData));
  }
}
