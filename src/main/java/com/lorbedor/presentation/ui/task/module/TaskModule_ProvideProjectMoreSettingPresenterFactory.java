/*
 * Supplies an IProjectMoreSettingPresenter from a TaskModule that receives a TaskViewData and a
 * CompanyViewData, both pulled from providers at the moment of each request. The constructor and
 * create() only keep the module and the two providers; the static
 * provideProjectMoreSettingPresenter holds the single call to the module and its null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectMoreSettingPresenterFactory implements Factory<IProjectMoreSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideProjectMoreSettingPresenterFactory(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * Evaluates the task provider before the company provider, as Java argument order is left to
   * right, and caches nothing.
   */
  @Override
  public IProjectMoreSettingPresenter get() {
    return provideProjectMoreSettingPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectMoreSettingPresenterFactory create(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideProjectMoreSettingPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  /**
   * A null from the module raises a NullPointerException via checkNotNullFromProvides.
   */
  public static IProjectMoreSettingPresenter provideProjectMoreSettingPresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectMoreSettingPresenter(taskViewData, companyViewData));
  }
}
