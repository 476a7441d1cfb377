/*
 * Supplies ITaskFilePresenter instances by calling TaskModule.provideTaskFilePresenter with a
 * TaskViewData taken from the held provider, and rejects a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilePresenterFactory implements Factory<ITaskFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilePresenter get() {
    // The provider is consulted on every call rather than once at construction, so the factory can
    // exist before any TaskViewData does.
    return provideTaskFilePresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskFilePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskFilePresenterFactory(module, taskViewDataProvider);
  }

  public static ITaskFilePresenter provideTaskFilePresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskFilePresenter(taskViewData));
  }
}
