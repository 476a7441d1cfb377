/*
 * Supplies an IProjectFilePresenter by delegating to TaskModule.provideProjectFilePresenter. get()
 * reads TaskViewData from its provider on each call and passes it through the static helper, which
 * checks the result for null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideProjectFilePresenterFactory implements Factory<IProjectFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFilePresenter get() {
    // The TaskViewData is fetched at call time, so the factory can be created before that data is
    // available.
    return provideProjectFilePresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectFilePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectFilePresenterFactory(module, taskViewDataProvider);
  }

  public static IProjectFilePresenter provideProjectFilePresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProjectFilePresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
