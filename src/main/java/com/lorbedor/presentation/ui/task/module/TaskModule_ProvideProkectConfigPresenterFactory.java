/*
 * Supplies an IProjectConfigPresenter through TaskModule.provideProkectConfigPresenter, using a
 * TaskViewData read from its provider when each request arrives, with one static helper shared by
 * get().
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProkectConfigPresenterFactory implements Factory<IProjectConfigPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProkectConfigPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Delegates to the static method after reading the provider; nothing is cached, so each call
   * reaches the module again.
   */
  @Override
  public IProjectConfigPresenter get() {
    return provideProkectConfigPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProkectConfigPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProkectConfigPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get() never yields null.
   */
  public static IProjectConfigPresenter provideProkectConfigPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProkectConfigPresenter(taskViewData));
  }
}
