/*
 * Produces ITaskFilterPresenter objects for Dagger by resolving a CompanyViewData and a
 * TaskViewData and passing them to TaskModule.provideTaskFilterPresenter. Every entry point here
 * takes company data before task data, the same order as the module method's parameters. get()
 * resolves both values from the stored providers and returns the module's result after a non-null
 * check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskFilterPresenterFactory implements Factory<ITaskFilterPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterPresenterFactory(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterPresenter get() {
    // Company data is resolved first because it is the first argument; the providers run in that
    // order on every call.
    return provideTaskFilterPresenter(module, companyViewDataProvider.get(), taskViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskFilterPresenterFactory create(TaskModule module,
      Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideTaskFilterPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
  }

  public static ITaskFilterPresenter provideTaskFilterPresenter(TaskModule instance,
      CompanyViewData companyViewData, TaskViewData taskViewData) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskFilterPresenter(companyViewData, taskViewData));
  }
}
