/*
 * Builds ITaskDetailPresenter objects for Dagger from TaskModule.provideTaskDetailPresenter. A
 * call to get() asks the task provider and then the company provider for their current values,
 * passes both to the module, and returns the presenter once it has passed a non-null check. The
 * create method only wraps the constructor, so a factory made either way behaves the same.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskDetailPresenterFactory implements Factory<ITaskDetailPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideTaskDetailPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ITaskDetailPresenter get() {
    // No presenter is stored, so repeated calls rerun the module method each time.
    return provideTaskDetailPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskDetailPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideTaskDetailPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  public static ITaskDetailPresenter provideTaskDetailPresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskDetailPresenter(taskViewData, companyViewData));
  }
}
