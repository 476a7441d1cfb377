/*
 * Supplies an IProjectBoardSettingPresenter through
 * TaskModule.provideProjectStageSettingPresenter, fed with a TaskViewData read from its provider
 * at request time; the factory's name follows the module method, not the returned type.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectStageSettingPresenterFactory implements Factory<IProjectBoardSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectStageSettingPresenterFactory(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  /**
   * Reads the provider and calls the module afresh on every call, keeping no result.
   */
  @Override
  public IProjectBoardSettingPresenter get() {
    return provideProjectStageSettingPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectStageSettingPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideProjectStageSettingPresenterFactory(module, taskViewDataProvider);
  }

  /**
   * Returns the module's presenter only if it is non-null; otherwise checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static IProjectBoardSettingPresenter provideProjectStageSettingPresenter(
      TaskModule instance, TaskViewData taskViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProjectStageSettingPresenter(taskViewData));
  }
}
