/*
 * Supplies an IProjectHomePresenter by asking a TaskModule for one, fed with a TaskViewData and a
 * CompanyViewData fetched from their providers at request time. get() drives the instance path,
 * while the static provideProjectHomePresenter holds the shared logic for callers that already
 * have both values.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectHomePresenterFactory implements Factory<IProjectHomePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideProjectHomePresenterFactory(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * Asks the task provider before the company provider, since Java evaluates arguments left to
   * right; nothing is cached, so every call reaches the module again.
   */
  @Override
  public IProjectHomePresenter get() {
    return provideProjectHomePresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectHomePresenterFactory create(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideProjectHomePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException
   * rather than pass null on.
   */
  public static IProjectHomePresenter provideProjectHomePresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectHomePresenter(taskViewData, companyViewData));
  }
}
