/*
 * Supplies an IProjectMainPresenter from a TaskModule, handing it a TaskViewData and a
 * CompanyViewData read from their providers when a presenter is requested. create() and the
 * constructor only store the three references; all work happens in get(), which delegates to the
 * static provideProjectMainPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMainPresenterFactory implements Factory<IProjectMainPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideProjectMainPresenterFactory(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * Reads the task value first and the company value second, per Java's left-to-right argument
   * order, then delegates; nothing is kept between calls.
   */
  @Override
  public IProjectMainPresenter get() {
    return provideProjectMainPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectMainPresenterFactory create(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideProjectMainPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into a NullPointerException.
   */
  public static IProjectMainPresenter provideProjectMainPresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectMainPresenter(taskViewData, companyViewData));
  }
}
