/*
 * Hands IStarTaskListPresenter instances to Dagger by calling
 * TaskModule.provideStarTaskListPresenter with a TaskViewData pulled from the held provider. Both
 * get() and the static provide method end in the same non-null check on the module's result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideStarTaskListPresenterFactory implements Factory<IStarTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideStarTaskListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IStarTaskListPresenter get() {
    // Resolves TaskViewData on each call; any scoping or reuse of it is decided by the provider,
    // not by this class.
    return provideStarTaskListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideStarTaskListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideStarTaskListPresenterFactory(module, taskViewDataProvider);
  }

  public static IStarTaskListPresenter provideStarTaskListPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStarTaskListPresenter(taskViewData));
  }
}
