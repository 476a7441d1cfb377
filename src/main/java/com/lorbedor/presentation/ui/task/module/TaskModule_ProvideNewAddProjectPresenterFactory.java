/*
 * Supplies an INewAddProjectPresenter by delegating to TaskModule.provideNewAddProjectPresenter
 * with one TaskViewData. get() resolves that dependency from its provider each time and routes it
 * through the static helper's null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideNewAddProjectPresenterFactory implements Factory<INewAddProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideNewAddProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public INewAddProjectPresenter get() {
    // A null module reference would surface here as a NullPointerException, because the
    // constructor stores the module without checking it.
    return provideNewAddProjectPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideNewAddProjectPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideNewAddProjectPresenterFactory(module, taskViewDataProvider);
  }

  public static INewAddProjectPresenter provideNewAddProjectPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNewAddProjectPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
