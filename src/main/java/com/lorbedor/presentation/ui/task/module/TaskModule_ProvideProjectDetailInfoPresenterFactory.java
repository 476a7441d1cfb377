/*
 * Supplies an IProjectDetailInfoPresenter through TaskModule.provideProjectDetailInfoPresenter.
 * get() takes the current TaskViewData from its provider on every call and sends it through the
 * static helper, which rejects null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideProjectDetailInfoPresenterFactory implements Factory<IProjectDetailInfoPresenter> {
  private final TaskModule module;

  // This provider is resolved lazily, inside get(), so its value reflects the time of each
  // request.
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectDetailInfoPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectDetailInfoPresenter get() {
    // Every call makes a fresh provider read and a fresh module call, and nothing is stored
    // between calls.
    return provideProjectDetailInfoPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectDetailInfoPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectDetailInfoPresenterFactory(module, taskViewDataProvider);
  }

  public static IProjectDetailInfoPresenter provideProjectDetailInfoPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProjectDetailInfoPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
