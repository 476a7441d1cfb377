/*
 * Supplies an ICreateProjectPresenter by passing TaskViewData and CompanyViewData to
 * TaskModule.provideCreateProjectPresenter. The constructor only stores the module and the two
 * providers, and nothing is resolved until get(). get() then reads both providers, calls the
 * static helper, and lets it reject a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideCreateProjectPresenterFactory implements Factory<ICreateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideCreateProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateProjectPresenter get() {
    // Java evaluates arguments left to right, so the task provider is queried before the company
    // provider, and an exception from the first means the second is never asked.
    return provideCreateProjectPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  // This is the static counterpart of the constructor and does nothing beyond storing the three
  // arguments.
  public static TaskModule_ProvideCreateProjectPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideCreateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  public static ICreateProjectPresenter provideCreateProjectPresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCreateProjectPresenter(taskViewData, companyViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
