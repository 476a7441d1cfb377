/*
 * Supplies an ICreateTemplateProjectPresenter from
 * TaskModule.provideCreateTemplateProjectPresenter, feeding it one TaskViewData and one
 * CompanyViewData. The two providers are held unresolved until get(), which pulls a value from
 * each and hands both, together with the module, to the static helper that also enforces a
 * non-null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideCreateTemplateProjectPresenterFactory implements Factory<ICreateTemplateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideCreateTemplateProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateTemplateProjectPresenter get() {
    // Both providers are read on every call. The task provider goes first and the company provider
    // second, following Java's left-to-right argument order.
    return provideCreateTemplateProjectPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideCreateTemplateProjectPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideCreateTemplateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  // This can be called directly with values that are already resolved, bypassing the providers,
  // and the null check still applies.
  public static ICreateTemplateProjectPresenter provideCreateTemplateProjectPresenter(
      TaskModule instance, TaskViewData taskViewData, CompanyViewData companyViewData) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCreateTemplateProjectPresenter(taskViewData, companyViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
