/*
 * Supplies an IModifyStagePresenter via TaskModule.provideModifyStagePresenter. get() reads
 * TaskViewData from the stored provider and passes it through the static helper, which rejects a
 * null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideModifyStagePresenterFactory implements Factory<IModifyStagePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideModifyStagePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IModifyStagePresenter get() {
    // The provider is read at call time, not at construction, so the factory can be built before
    // any TaskViewData exists.
    return provideModifyStagePresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideModifyStagePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideModifyStagePresenterFactory(module, taskViewDataProvider);
  }

  public static IModifyStagePresenter provideModifyStagePresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideModifyStagePresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
