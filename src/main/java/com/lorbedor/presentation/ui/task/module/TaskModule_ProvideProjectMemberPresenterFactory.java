/*
 * Supplies an IProjectMemberPresenter by giving TaskModule a TaskViewData taken from its provider
 * at request time, with the static method holding the shared call and null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMemberPresenterFactory implements Factory<IProjectMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectMemberPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Every call goes to the provider and the module anew, since this factory stores only
   * references, not results.
   */
  @Override
  public IProjectMemberPresenter get() {
    return provideProjectMemberPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectMemberPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectMemberPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Fails fast with a NullPointerException if the module method returns null, so no caller
   * receives a null presenter.
   */
  public static IProjectMemberPresenter provideProjectMemberPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectMemberPresenter(taskViewData));
  }
}
