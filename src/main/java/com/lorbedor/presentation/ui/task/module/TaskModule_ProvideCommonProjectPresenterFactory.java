/*
 * Supplies an ICommonProjectPresenter by delegating to TaskModule.provideCommonProjectPresenter.
 * get() reads TaskViewData from its provider on each call and routes it through the static helper,
 * which checks the result for null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideCommonProjectPresenterFactory implements Factory<ICommonProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideCommonProjectPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ICommonProjectPresenter get() {
    // Nothing is cached here: two get() calls make two module calls, each with a freshly read
    // TaskViewData.
    return provideCommonProjectPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideCommonProjectPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideCommonProjectPresenterFactory(module, taskViewDataProvider);
  }

  public static ICommonProjectPresenter provideCommonProjectPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // A null from the module ends in a NullPointerException with this message instead of a null
    // presenter reaching the caller.
    return Preconditions.checkNotNull(instance.provideCommonProjectPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
