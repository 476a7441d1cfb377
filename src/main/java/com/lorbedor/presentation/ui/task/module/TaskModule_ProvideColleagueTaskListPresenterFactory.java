/*
 * Supplies an IColleagueTaskListPresenter through Dagger's Factory interface by delegating to
 * TaskModule.provideColleagueTaskListPresenter. Each get() call reads the current TaskViewData
 * from its provider, passes it to the static helper, and that helper rejects a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideColleagueTaskListPresenterFactory implements Factory<IColleagueTaskListPresenter> {
  private final TaskModule module;

  // This provider is queried on every get() call rather than once at construction, so the
  // presenter receives whatever the provider supplies at that moment.
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideColleagueTaskListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IColleagueTaskListPresenter get() {
    return provideColleagueTaskListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideColleagueTaskListPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideColleagueTaskListPresenterFactory(module, taskViewDataProvider);
  }

  public static IColleagueTaskListPresenter provideColleagueTaskListPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideColleagueTaskListPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
