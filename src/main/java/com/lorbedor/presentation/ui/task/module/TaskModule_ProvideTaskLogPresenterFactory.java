/*
 * Builds ITaskLogPresenter instances by passing a TaskViewData from the held provider to
 * TaskModule.provideTaskLogPresenter and checking that the result is not null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskLogPresenterFactory implements Factory<ITaskLogPresenter> {
  private final TaskModule module;

  /**
   * Resolved in get(), never in the constructor, so building the factory does not create any
   * TaskViewData.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskLogPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskLogPresenter get() {
    return provideTaskLogPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskLogPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskLogPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskLogPresenter provideTaskLogPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskLogPresenter(taskViewData));
  }
}
