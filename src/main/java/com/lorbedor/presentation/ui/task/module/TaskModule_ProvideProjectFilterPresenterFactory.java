/*
 * Supplies an IProjectFilterPresenter using TaskModule.provideProjectFilterPresenter and a
 * TaskViewData. get() resolves the data from its provider on each call and routes it through the
 * static helper, which rejects a null presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideProjectFilterPresenterFactory implements Factory<IProjectFilterPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectFilterPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFilterPresenter get() {
    // The module and the provider are used as stored, so a null in either surfaces here as a
    // NullPointerException.
    return provideProjectFilterPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectFilterPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectFilterPresenterFactory(module, taskViewDataProvider);
  }

  public static IProjectFilterPresenter provideProjectFilterPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideProjectFilterPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
