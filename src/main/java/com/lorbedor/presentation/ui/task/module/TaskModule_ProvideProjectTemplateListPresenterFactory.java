/*
 * Supplies an IProjectTemplateListPresenter from TaskModule, given a TaskViewData fetched from its
 * provider at request time; create() and the constructor just keep the module and provider for
 * later get() calls.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectTemplateListPresenterFactory implements Factory<IProjectTemplateListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectTemplateListPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * No presenter is kept between calls, so each one asks the provider and the module anew.
   */
  @Override
  public IProjectTemplateListPresenter get() {
    return provideProjectTemplateListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectTemplateListPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectTemplateListPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Throws a NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static IProjectTemplateListPresenter provideProjectTemplateListPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectTemplateListPresenter(taskViewData));
  }
}
