/*
 * Produces ITaskCreatePresenter objects for Dagger: get() resolves TaskViewData and then
 * CompanyViewData from the stored providers and forwards them to
 * TaskModule.provideTaskCreatePresenter. The module and both providers are set once in the
 * constructor and never reassigned. The static provideTaskCreatePresenter is the one place where
 * the module is called and its result checked for null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskCreatePresenterFactory implements Factory<ITaskCreatePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideTaskCreatePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ITaskCreatePresenter get() {
    // Delegates to the static method, so the null check is applied on this path too.
    return provideTaskCreatePresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskCreatePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideTaskCreatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  public static ITaskCreatePresenter provideTaskCreatePresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    // The module method takes task data first and company data second; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskCreatePresenter(taskViewData, companyViewData));
  }
}
