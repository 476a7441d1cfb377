/*
 * Supplies an IProjectFolderSettingPresenter by delegating to
 * TaskModule.provideProjectFolderSettingPresenter. get() pulls the current TaskViewData from its
 * provider each time and passes it through the static helper, which guarantees a non-null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideProjectFolderSettingPresenterFactory implements Factory<IProjectFolderSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectFolderSettingPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFolderSettingPresenter get() {
    // Each invocation repeats the provider read and the module call, and nothing is reused between
    // calls.
    return provideProjectFolderSettingPresenter(module, taskViewDataProvider.get());
  }

  // This is the static counterpart of the constructor and only stores the two arguments.
  public static TaskModule_ProvideProjectFolderSettingPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectFolderSettingPresenterFactory(module, taskViewDataProvider);
  }

  // This can be called directly with an already resolved TaskViewData, skipping the provider.
  public static IProjectFolderSettingPresenter provideProjectFolderSettingPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProjectFolderSettingPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
