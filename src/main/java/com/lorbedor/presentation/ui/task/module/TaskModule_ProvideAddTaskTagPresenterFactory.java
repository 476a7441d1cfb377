/*
 * Adapts TaskModule.provideAddTaskTagPresenter to Dagger's Factory: get resolves a TaskViewData
 * and passes it, with the stored module, to the static helper. The factory keeps no instance, so
 * each get builds a new presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideAddTaskTagPresenterFactory implements Factory<IAddTaskTagPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideAddTaskTagPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  

    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAddTaskTagPresenter get() {  
    return provideAddTaskTagPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideAddTaskTagPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideAddTaskTagPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Static so callers holding a module instance can invoke the method directly; a null result
   * raises NullPointerException.
   */
  public static IAddTaskTagPresenter provideAddTaskTagPresenter(TaskModule instance, TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddTaskTagPresenter(taskViewData));
  }
}
