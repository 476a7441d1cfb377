/*
 * Supplies an IProjectOfCompanyPresenter by passing TaskModule a TaskViewData read from its
 * provider when requested; get() and the static helper follow one path to the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectOfCompanyPresenterFactory implements Factory<IProjectOfCompanyPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectOfCompanyPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * No result is stored, so each call reads the provider and invokes the module again.
   */
  @Override
  public IProjectOfCompanyPresenter get() {
    return provideProjectOfCompanyPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectOfCompanyPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectOfCompanyPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Any null from the module method ends in a NullPointerException from checkNotNullFromProvides,
   * so callers never see null.
   */
  public static IProjectOfCompanyPresenter provideProjectOfCompanyPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectOfCompanyPresenter(taskViewData));
  }
}
