/*
 * Creates an INewProjectBoardSettingPresenter for Dagger by taking a TaskViewData from the stored
 * provider and handing it to TaskModule.providerNewProjectBoardSettingPresenter. create or the
 * constructor records the module and provider, and get runs the lookup each time it is called. The
 * static method packages the module call with a null check for direct use.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviderNewProjectBoardSettingPresenterFactory
        implements Factory<INewProjectBoardSettingPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviderNewProjectBoardSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public INewProjectBoardSettingPresenter get() {
        // The provider is queried again on each call, since this class stores no presenter.
        return providerNewProjectBoardSettingPresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProviderNewProjectBoardSettingPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviderNewProjectBoardSettingPresenterFactory(module, taskViewDataProvider);
    }

    public static INewProjectBoardSettingPresenter providerNewProjectBoardSettingPresenter(TaskModule instance, TaskViewData TaskViewData) {
        // Throws a NullPointerException if the module yields null, instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.providerNewProjectBoardSettingPresenter(TaskViewData));
    }
}
