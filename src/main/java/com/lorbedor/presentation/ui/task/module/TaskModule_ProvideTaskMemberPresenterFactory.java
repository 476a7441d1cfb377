/*
 * Supplies ITaskMemberPresenter objects for Dagger by calling
 * TaskModule.provideTaskMemberPresenter with a TaskViewData resolved at request time, and rejects
 * a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskMemberPresenterFactory implements Factory<ITaskMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskMemberPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskMemberPresenter get() {
    // Each call resolves TaskViewData and reruns the module method; this class keeps no presenter
    // between calls.
    return provideTaskMemberPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskMemberPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskMemberPresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskMemberPresenter provideTaskMemberPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskMemberPresenter(taskViewData));
  }
}
