/*
 * Supplies an INewTaskDetailPresenter by handing TaskViewData and CompanyViewData to
 * TaskModule.provideNewTaskDetailPresenter. The providers stay unresolved until get(). get() then
 * reads each once per call and forwards the values to the static helper, which also rejects a null
 * result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideNewTaskDetailPresenterFactory implements Factory<INewTaskDetailPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideNewTaskDetailPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewTaskDetailPresenter get() {
    // Each call reads the task provider first and the company provider second. No value is kept
    // between calls.
    return provideNewTaskDetailPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  // This is the static equivalent of the constructor and only stores its arguments.
  public static TaskModule_ProvideNewTaskDetailPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideNewTaskDetailPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  public static INewTaskDetailPresenter provideNewTaskDetailPresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    // A null return from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewTaskDetailPresenter(taskViewData, companyViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
